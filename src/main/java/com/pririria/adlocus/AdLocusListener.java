package com.pririria.adlocus;

/**
 * Listen the ad loading events
 *
 */
public interface AdLocusListener {

	/**
	 * Called when a particular AdLocusMarker receive ad
	 * @param marker the view that received the ad
	 */
	public void onReceiveAd(AdLocusMarker marker);

	/**
	 * Called when an error is found, 
	 * It could be caused by network error.
	 * In addition, this function will also be called when it receives a invalid server site key error.
	 * In this case, the error code would be {@link AdError#INVAILD_KEY}
	 *
	 */
	public void onFailedToReceiveAd(AdLocusMarker marker, AdError error);
}
