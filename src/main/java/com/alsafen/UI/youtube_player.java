/*
 * Plays one YouTube video whose id comes from the launching intent's "id" extra, and shows a
 * network panel with a refresh button while offline. onCreate loads the error strings, binds the
 * views and the ad helper, then either calls RequestVideo at once or wires the refresh button to
 * it. When online, RequestVideo initializes the player view with the developer key, hides the
 * banner and requests an interstitial with this activity as listener. The player reports back
 * through onInitializationSuccess, which loads and plays the id, or onInitializationFailure, whose
 * recovery dialog leads back to onActivityResult to initialize again.
 */
package com.alsafen.UI;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.alsafen.R;
import com.alsafen.YoutubeApp.developerKey;
import com.alsafen.helper.GoogleAds;
import com.alsafen.listener.InterstitialAdListener;

public class youtube_player extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener,InterstitialAdListener {

	/**
	 * Request code that links the recovery dialog opened in onInitializationFailure to the check
	 * in onActivityResult.
	 */
	private static final int RECOVERY_REQUEST = 1;
	private YouTubePlayerView youTubeView;
	public String youtube_id;
	AdView adview;
	TextView tvError;
	ImageView imgError;
	ImageButton refresh;
	RelativeLayout layoutNetwork;
	/**
	 * Empty until onCreate fills them from string resources, so RequestVideo must not run before
	 * that.
	 */
	String noNetwork = "", wentWrong = "";
	GoogleAds googleAds;
	boolean showMenu = false, isLoading = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_youtube_player);

		noNetwork = getResources().getString(R.string.no_network);
		wentWrong = getResources().getString(R.string.went_wrong);
		
		adview=(AdView)findViewById(R.id.adView);
		youtube_id = getIntent().getStringExtra("id");
		// A constructor exception from the ad helper is only logged under tag "abc", and onCreate
		// goes on.
		try {
			googleAds = new GoogleAds(getApplicationContext(), adview);
		} catch (Exception e) {
            Log.i("abc",e.toString());
		}


		tvError = (TextView) findViewById(R.id.tv_error);
		imgError = (ImageView) findViewById(R.id.img_error);
		refresh = (ImageButton) findViewById(R.id.refresh);
		youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		layoutNetwork = (RelativeLayout) findViewById(R.id.layout_network);
		// Offline at launch: the player is hidden and the refresh button retries through
		// RequestVideo, which checks the network again on each press.
		if (Constants.isNetworkConnected(this) == false) {
			youTubeView.setVisibility(View.GONE);
			layoutNetwork.setVisibility(View.VISIBLE);
			refresh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					RequestVideo();
				}
			});
		} else {
			RequestVideo();
		}
	}

	public void RequestVideo() {
		// Connectivity is checked again here because this also runs from the refresh button. When
		// still offline, the message is set and refresh stays visible so the user can retry.
		if (Constants.isNetworkConnected(this) == false) {
			showMenu = true;
			isLoading = false;
			tvError.setText(noNetwork);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.VISIBLE);
			refresh.setVisibility(View.VISIBLE);
		} else {
			showMenu = true;
			isLoading = false;
			tvError.setVisibility(View.GONE);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.GONE);
			refresh.setVisibility(View.INVISIBLE);
			youTubeView.setVisibility(View.VISIBLE);
			// The player reports success or failure to this activity through the two listener
			// methods below.
			youTubeView.initialize(developerKey.developer_key, this);
			adview.setVisibility(View.GONE);
			// The listener is set before the request so that adClosed comes back to this activity.
			googleAds.setInterstitialAdListener(this);
			googleAds.callInterstetialAds(getString(R.string.admob_interstitial_id), false);

		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// When wasRestored is true, the player keeps its restored state and the video is not
		// loaded again.
		if (!wasRestored) {
			player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
			player.setShowFullscreenButton(false);
			player.loadVideo(youtube_id);
			player.play();
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// Errors the user can fix get the library's dialog tagged with RECOVERY_REQUEST. Any other
		// error becomes a long toast built from the player_error format and the reason.
		if (errorReason.isUserRecoverableError()) {
			errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
		} else {
			String error = String.format(getString(R.string.player_error),
					errorReason.toString());
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the request code is checked, so any result from the recovery dialog leads to
		// another initialize call.
		if (requestCode == RECOVERY_REQUEST) {
			getYouTubePlayerProvider().initialize(
					developerKey.developer_key, this);
		}
	}

	/**
	 * Hands back the player view as the provider that onActivityResult initializes again.
	 */
	protected YouTubePlayer.Provider getYouTubePlayerProvider() {
		return youTubeView;
	}

	
	
	
	
	@Override
	public void adClosed() {
		// Each close requests the next interstitial, then shows one right away only if it is
		// already loaded.
		googleAds.callInterstetialAds(getString(R.string.admob_interstitial_id), false);
		 if (googleAds.mInterstitialAd.isLoaded()) {
         	googleAds.showInterstetialAds();
         }
	}
	/**
	 * Takes a View so it can act as a click handler. It simply ends the activity.
	 */
	public void goBack(View v){
		finish();
	}
}
