/*
 * Checks that About's Rate us button opens the store app's market link when something handles it,
 * and otherwise falls back to the Play web page. checkActivities(true) makes startActivity throw
 * for an intent that nothing resolves, and installHandler registers a fake viewer for one exact
 * view intent, so the link the screen settles on can be observed.
 */
package com.alsafen.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	private static final String MARKET = "market://details?id=com.exampledev.mehndidesignvideos";
	private static final String WEB = "http://play.google.com/store/apps/details?id=com.exampledev.mehndidesignvideos";
	private final Application app = RuntimeEnvironment.getApplication();

	private void installHandler(String link) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		// The package name is derived from the link's scheme, so each link gets its own handler,
		// for example handler.of.market.
		info.activityInfo.packageName = "handler.of." + Uri.parse(link).getScheme();
		info.activityInfo.name = "Viewer";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
	}

	@Test
	public void rateUsOpensTheStoreAppOrElseTheWebPage() {
		shadowOf(app).checkActivities(true);
		installHandler(WEB);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		MainActivityTest.click(about, "Rate us");
		assertEquals(WEB, shadowOf(about).getNextStartedActivity().getDataString());

		// Handlers accumulate and the WEB handler stays installed, so this second click shows the
		// market link wins when both links resolve.
		installHandler(MARKET);
		MainActivityTest.click(about, "Rate us");
		assertEquals(MARKET, shadowOf(about).getNextStartedActivity().getDataString());
	}
}
