/*
 * Failure reasons passed to onFailedToReceiveAd; LoadTask reports NETWORK_ERROR and INVAILD_KEY.
 */
package com.pririria.adlocus;

public enum AdError{
	/**
	 * No available ad is found.
	 */
	NO_FILL,
	/**
	 * Problem talking to the ad servers.
	 */
	NETWORK_ERROR,
	/**
	 * Internal service error of Server Error
	 */
	SERVICE_ERROR,
	/**
	 * Invalid server site key error
	 */
	INVAILD_KEY
}
