/*
 * Runs a screen's banner and its interstitials. The constructor starts the banner request at once
 * and makes the view visible only in onAdLoaded. callInterstetialAds replaces mInterstitialAd with
 * a fresh ad and may show it on load. showInterstetialAds either shows a loaded ad or calls
 * adClosed straight away. Either way, a caller that waits for adClosed before going on is never
 * left waiting.
 */
package com.alsafen.helper;

import android.content.Context;
import android.view.View;

import com.alsafen.listener.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A screen's ads: the banner in its AdView, shown once an ad loads, and interstitials whose close
 * is reported to the InterstitialAdListener.
 */
public class GoogleAds {
	Context context;
	AdView adView;
	InterstitialAdListener interstitialAdListener;
	public InterstitialAd mInterstitialAd;

	public GoogleAds(Context context, AdView adView) {
		this.context = context;
		this.adView = adView;
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		interstitialAdListener = listener;
	}

	/**
	 * Loads a new interstitial for adUnitId, shown as soon as it loads when show is true.
	 */
	public void callInterstetialAds(String adUnitId, final boolean show) {
		// A new InterstitialAd is built on every call, so a previously loaded ad is replaced and
		// isLoaded then refers only to this one.
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId(adUnitId);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (show) {
					mInterstitialAd.show();
				}
			}

			@Override
			public void onAdClosed() {
				// The null check lets a screen use interstitials without ever registering a
				// listener.
				if (interstitialAdListener != null) {
					interstitialAdListener.adClosed();
				}
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Shows the loaded interstitial; with none loaded the listener hears adClosed at once.
	 */
	public void showInterstetialAds() {
		// Both checks are needed: before the first callInterstetialAds the field is null, and
		// after it the ad may still be loading.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else if (interstitialAdListener != null) {
			interstitialAdListener.adClosed();
		}
	}

	/**
	 * These forward to the banner's resume and pause, to be paired with the hosting screen's
	 * onResume and onPause.
	 */
	public void startAdsCall() {
		adView.resume();
	}

	public void stopAdsCall() {
		adView.pause();
	}
}
