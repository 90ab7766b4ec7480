package com.pririria.adlocus;

/**
 * Ad view that is reported to an {@link AdLocusListener}
 *
 */
public interface AdLocusMarker {

}
