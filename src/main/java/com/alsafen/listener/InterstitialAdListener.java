/*
 * The callback that lets a screen continue once GoogleAds finishes an interstitial.
 */
package com.alsafen.listener;

public interface InterstitialAdListener {
	/**
	 * Called when the interstitial is closed, or at once when none is loaded to show.
	 */
	void adClosed();
}
