/*
 * User gender for AdTargeting; UNKNOWN is the default and replaces null.
 */
package com.pririria.adlocus;

public enum Gender {
	UNKNOWN, MALE, FEMALE
}
