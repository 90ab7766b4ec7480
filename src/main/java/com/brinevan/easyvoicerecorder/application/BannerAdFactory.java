/*
 * Builds the banner area for an activity. createBannerAd wraps the holder view in a CardManager
 * and fills it through loadAd. By default loadAd adds one in-house image card whose click opens
 * the pro pitch screen. Subclasses override loadAd to add more cards.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.AnalyticsTracker;
import unnamed.CardClickHandler;
import unnamed.CardManager;
import unnamed.DrawableIds;
import unnamed.ImageCard;

public class BannerAdFactory {
	/**
	 * Package-private so ProPitchAdListener can log the card click through the tracker given to
	 * this factory.
	 */
	final AnalyticsTracker analyticsTracker;

	public BannerAdFactory(AnalyticsTracker analyticsTracker) {
		this.analyticsTracker = analyticsTracker;
	}
	public CardManager createBannerAd(Activity parent, ViewGroup adHolder) {
		CardManager cardManager = new CardManager(parent, adHolder);
		loadAd(cardManager, parent);
		return cardManager;
	}
	protected void loadAd(CardManager cardManager, Activity parent) {
		final CardClickHandler clickHandler = new ProPitchAdListener(this, parent);
		cardManager.addCard(new ImageCard(parent, cardManager, clickHandler, DrawableIds.in_house_ad));
	}
}
