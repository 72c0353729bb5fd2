/*
 * Shows the about screen with a banner ad and a rate button. onCreate picks a layout from the
 * screen's pixel size, then wraps the hidden banner in GoogleAds. onResume and onPause start and
 * stop ad calls on that wrapper, so they depend on onCreate having built it.
 */
package com.alsafen.UI;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.alsafen.R;
import com.alsafen.helper.GoogleAds;

public class AboutActivity extends Activity {
	private GoogleAds googleAds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Pixel size in the current orientation, e.g. 1080x1776 passes the second test below,
		// while 1920x1080 fails both.
		int height=dm.heightPixels;
		int width=dm.widthPixels;
		// Separate layout for 720x1280 and 1080-wide screens
		if((width==720 && height==1280) || (width==1080 && height<=1920)){
		setContentView(R.layout.activity_about_s3);
		}else{
			setContentView(R.layout.activity_about);

		}

		AdView adview = (AdView) findViewById(R.id.adView);
		// The banner is hidden before GoogleAds receives it.
		adview.setVisibility(View.GONE);
		googleAds = new GoogleAds(this, adview);
	}

	public void onClickRateUs(View view) {
		String link1 = "market://details?id=com.exampledev.mehndidesignvideos";
		String link2 = "http://play.google.com/store/apps/details?id=com.exampledev.mehndidesignvideos";
		// Tries the store app's market scheme first; if no activity handles it, the same details
		// page opens over http.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(link1)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(link2)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		googleAds.startAdsCall();
	}

	@Override
	protected void onPause() {
		super.onPause();
		googleAds.stopAdsCall();
	}

	public void goBack(View view) {
		finish();
	}

}
