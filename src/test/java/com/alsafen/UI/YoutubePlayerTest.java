/*
 * Robolectric tests of the player screen with the YouTubePlayerView stub, which plays only when a
 * package named com.google.android.youtube is installed and shows the played id as its text. They
 * cover playing the id extra, recovering through the store when that app is missing, and the
 * offline error view with its refresh button.
 */
package com.alsafen.UI;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alsafen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private youtube_player open() {
		Intent intent = new Intent(app, youtube_player.class).putExtra("id", "v7");
		return Robolectric.buildActivity(youtube_player.class, intent).setup().get();
	}

	/**
	 * A bare PackageInfo with this package name is enough for the stub's getPackageInfo lookup to
	 * succeed.
	 */
	private void installYouTubeApp() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.youtube";
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/**
	 * The stub view shows the id only after play(), so its text tells whether playback started.
	 */
	private static String playing(youtube_player player) {
		return ((TextView) player.findViewById(R.id.youtube_view)).getText().toString();
	}

	@Test
	public void playsTheIdExtraWhereTheYouTubeAppIsInstalled() {
		installYouTubeApp();
		assertEquals("v7", playing(open()));
	}

	@Test
	public void withoutTheYouTubeAppTheRecoveryDialogLeadsToTheStoreAndBackToPlaying() {
		youtube_player player = open();
		// Empty text means initialization failed and nothing was loaded.
		assertEquals("", playing(player));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The stub dialog's positive button started the store page for a result, which is recorded
		// here.
		ShadowActivity.IntentForResult store = shadowOf(player).getNextStartedActivityForResult();
		assertEquals("market://details?id=com.google.android.youtube", store.intent.getDataString());

		installYouTubeApp();
		// Returning RESULT_OK after the app is installed must make the screen initialize again; v7
		// playing proves that it did.
		shadowOf(player).receiveResult(store.intent, Activity.RESULT_OK, null);
		assertEquals("v7", playing(player));
	}

	@Test
	public void withNoNetworkShowsTheErrorViewAndRefreshPlays() {
		installYouTubeApp();
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Going offline before the screen opens means the player is never initialized.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		youtube_player player = open();
		assertEquals(View.VISIBLE, player.findViewById(R.id.layout_network).getVisibility());
		assertEquals(View.GONE, player.findViewById(R.id.youtube_view).getVisibility());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		player.findViewById(R.id.refresh).performClick();
		// Refresh hides the error view and plays v7 with no looper idle, so the retry runs within
		// the click.
		assertEquals(View.GONE, player.findViewById(R.id.layout_network).getVisibility());
		assertEquals("v7", playing(player));
	}
}
