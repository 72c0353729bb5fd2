/*
 * Robolectric tests of the main screen: the first-launch disclaimer, the weekly alarm and its
 * on/off setting, the notification the alarm posts and the relay it opens, and where each button
 * leads. click finds a view by its visible text and idles the main looper so posted work and
 * dialogs settle before asserting; AboutActivityTest reuses it. Within one test, repeated launches
 * share the same application, preferences and alarm shadow, which is how the second launch sees
 * the first launch's state.
 */
package com.alsafen.UI;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alsafen.helper.AlarmReceiver;
import com.alsafen.sharedPreference.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/** Clicks the view that shows this text, as a user taps a button. */
	static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// TextView matches this text case-insensitively and as a substring, so get(0) is the first
		// match in layout order; with no match, get(0) throws.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		// idle() runs everything posted to the main looper, such as dialogs or intents that a
		// click handler queued.
		shadowOf(getMainLooper()).idle();
	}

	private static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void firstLaunchShowsDisclaimerOnceAndEachLaunchSetsWeeklyAlarm() {
		launch();
		assertEquals("Disclaimer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// getNextScheduledAlarm removes the alarm from the shadow's list, whereas
		// peekNextScheduledAlarm does not, so only later alarms remain for the checks below.
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.getIntervalMs());
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// Only the hour is checked, in local time: 9 means the alarm fires at 9 o'clock on
		// whatever day it is set for.
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(9, at.get(Calendar.HOUR_OF_DAY));

		launch();
		// Still one dialog in total, because the saved flag stops the second launch from showing
		// the disclaimer again.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Each launch schedules exactly one weekly alarm; the null that follows proves the second
		// launch added no duplicate.
		assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.getNextScheduledAlarm().getIntervalMs());
		assertNull(alarms.getNextScheduledAlarm());
	}

	/** Opens Settings, picks ON (0) or OFF (1) and ends the dialog with that button. */
	private static void chooseInSettings(Activity activity, int option, int button) {
		click(activity, "Settings");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// clickOnItem only checks the option in the single-choice list; the button afterwards
		// decides whether that choice is saved.
		shadowOf(dialog).clickOnItem(option);
		dialog.getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void settingsOkSavesTheChoiceAndCancelRestoresIt() {
		MainActivity activity = launch();
		// OFF confirmed with OK stores false and cancels the alarm, leaving the shadow with
		// nothing scheduled.
		chooseInSettings(activity, 1, AlertDialog.BUTTON_POSITIVE);
		assertFalse(new SharedPref(activity).chkShowNotification());
		assertNull(alarms.peekNextScheduledAlarm());

		// ON followed by Cancel leaves the saved OFF in place and schedules nothing.
		chooseInSettings(activity, 0, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(new SharedPref(activity).chkShowNotification());
		assertNull(alarms.peekNextScheduledAlarm());
		click(activity, "Settings");
		// On reopening, Settings preselects the saved choice, position 1 (OFF), not the ON that
		// was picked and then cancelled.
		assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void weeklyAlarmPostsNotificationThatOpensTheApp() throws Exception {
		launch();
		// Sending the alarm's PendingIntent delivers it to the receiver; the idle lets it post the
		// notification.
		alarms.getNextScheduledAlarm().operation.send();
		shadowOf(getMainLooper()).idle();
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(Constants.notifID);
		// getSavedIntent gives the intent that the PendingIntent wraps, so its target can be
		// checked without firing it.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(NotificationClass.class.getName(), open.getComponent().getClassName());

		// Starting the relay with that same intent covers the whole path from a tap on the
		// notification to the main screen.
		NotificationClass screen = Robolectric.buildActivity(NotificationClass.class, open).setup().get();
		assertEquals(MainActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void buttonsStartShareMoreAppsAboutAndVideos() {
		MainActivity activity = launch();
		ShadowActivity shadow = shadowOf(activity);
		click(activity, "Share");
		// getNextStartedActivity consumes started intents in order, so each click is matched with
		// the intent it caused.
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share goes through a chooser, so the real share intent is the EXTRA_INTENT inside it.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Constants.shareSubject, share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(Constants.shareMessge, share.getStringExtra(Intent.EXTRA_TEXT));

		click(activity, "More apps");
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				shadow.getNextStartedActivity().getDataString());
		click(activity, "About");
		assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		click(activity, "Videos");
		assertEquals(PlayList_videos.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}
}
