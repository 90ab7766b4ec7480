/*
 * Free-build banner. It keeps the in-house card from the base loadAd and then adds an AdWhirlCard,
 * so the in-house card is always added first.
 */
package com.brinevan.easyvoicerecorder.application;

import android.app.Activity;

import unnamed.AdWhirlCard;
import unnamed.AnalyticsTracker;
import unnamed.CardManager;

public class FreeBannerAdFactory extends BannerAdFactory {
	FreeBannerAdFactory(AnalyticsTracker adProvider) {
		super(adProvider);
	}
	@Override
	protected void loadAd(CardManager cardManager, Activity parent) {
		super.loadAd(cardManager, parent);
		cardManager.addCard(new AdWhirlCard(parent, cardManager));
	}
}
