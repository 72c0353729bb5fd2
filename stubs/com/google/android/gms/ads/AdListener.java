// Stand-in for Google's Mobile Ads SDK: the callbacks that GoogleAds overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
