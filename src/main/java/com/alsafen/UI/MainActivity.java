/*
 * Runs the home screen: it shows a one-time disclaimer, opens the playlist, about, share and
 * more-apps screens from button handlers, and manages a weekly reminder alarm that broadcasts to
 * AlarmReceiver. The showNotification field mirrors the preference saved in SharedPref. onCreate
 * re-arms the alarm when the preference is on, and the settings dialog edits the field and writes
 * it back only when Ok changes it.
 */
package com.alsafen.UI;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.alsafen.R;
import com.alsafen.helper.AlarmReceiver;
import com.alsafen.helper.GoogleAds;
import com.alsafen.sharedPreference.SharedPref;

import java.util.Calendar;

public class MainActivity extends Activity {
	GoogleAds googleAds;

	AlertDialog actions;
	SharedPref prefObj;
	/**
	 * Working copy of the preference: picking ON or OFF sets it at once, Cancel restores it from
	 * SharedPref, and Ok saves it.
	 */
	boolean showNotification = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView adview = (AdView) findViewById(R.id.adView);
		adview.setVisibility(View.GONE);
		// A failure while building GoogleAds is only logged, which leaves googleAds null.
		try {
			googleAds = new GoogleAds(getApplicationContext(), adview);
		} catch (Exception e) {
			Log.i("abc", e.toString());
		}
		prefObj = new SharedPref(this);
		showNotification = prefObj.chkShowNotification();

		// The flag is saved before the dialog shows, so the disclaimer appears on first launch
		// only, however it is dismissed.
		if (!prefObj.chkDialogShown()) {
			prefObj.setDialogShown();
			showDialog();
		}

		// Cancels and then re-arms, so each launch recomputes the first trigger time through
		// setAlarmTime.
		if (showNotification) {
			cancelAlarm();
			setAlarmEveryDay();
		}

	}

	private void showDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_scroll_textview, null);
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Disclaimer");
		alertDialog.setView(view);
		// A null listener means OK simply dismisses the dialog.
		alertDialog.setPositiveButton("OK", null);
		AlertDialog alert = alertDialog.create();

		alert.show();
	}

	public void onClickFunnyVideo(View v) {
		Intent playListActivity = new Intent(this, PlayList_videos.class);
		startActivity(playListActivity);

	}


	public void onClickMoreApps(View view) {
		String link = "https://play.google.com/store/apps/developer?id=Example+Developer";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		startActivity(browserIntent);
	}

	public void onClickAbout(View view) {
		Intent aboutActivity = new Intent(this, AboutActivity.class);
		startActivity(aboutActivity);
	}


	public void onClickShare(View view) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.shareSubject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareMessge);
		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}


	/**
	 * Saturday of the current week at 9:00:00.000 AM; if that is already past, one week
	 * (INTERVAL_DAY * 7) is added.
	 */
	public Calendar setAlarmTime() {
		Calendar time = Calendar.getInstance();
		time.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		// HOUR is the 12-hour field; together with AM_PM set to AM below, the time is 9:00 AM.
		time.set(Calendar.HOUR, 9);
		time.set(Calendar.MINUTE, 00);
		time.set(Calendar.SECOND, 00);
		time.set(Calendar.MILLISECOND, 00);
		time.set(Calendar.AM_PM, Calendar.AM);

		// Example: on Saturday at 10 AM the computed time is an hour past, so it moves to the next
		// Saturday at 9 AM.
		if (System.currentTimeMillis() > time.getTimeInMillis()) {
			time.setTimeInMillis(time.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7);
		}
		return time;
	}

	/**
	 * Arms a repeating RTC_WAKEUP alarm at the time from setAlarmTime that fires again every
	 * INTERVAL_DAY * 7 ms, that is weekly.
	 */
	public void setAlarmEveryDay() {

		Calendar targetCal = setAlarmTime();
		Intent intent = new Intent(this, AlarmReceiver.class);
		// Constants.alarmId, the same target class and FLAG_UPDATE_CURRENT give the same
		// PendingIntent that cancelAlarm rebuilds.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
				Constants.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				targetCal.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY * 7, pendingIntent);
	}

	/**
	 * Rebuilds the matching PendingIntent, removes the alarm, then cancels the PendingIntent
	 * itself.
	 */
	public void cancelAlarm() {
		Intent intent = new Intent(this, AlarmReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
				Constants.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(ALARM_SERVICE);

		alarmManager.cancel(pendingIntent);

		pendingIntent.cancel();
	}

	public void onBtnSettings(View view){
		showOptionDialog();

	}

	public void showOptionDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Weekly Hafiz Tahir Naats Notification");
		String[] options = { "ON", "OFF" };
		// Back or a tap outside cannot close the dialog, so it ends only through Ok or Cancel.
		builder.setCancelable(false);

		// Preselects ON (index 0) or OFF (index 1) from the working value, matching the order of
		// options.
		int pos;
		if (showNotification) {

			pos = 0;
		} else {
			pos = 1;
		}
		builder.setSingleChoiceItems(options, pos,
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// A selection only changes the field; nothing is saved or scheduled until Ok.
				if (which == 0) {
					showNotification = true;
				} else {
					showNotification = false;
				}
			}
		});

		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Compares with the saved value, so Ok without a change leaves the alarm alone;
				// turning on cancels and re-arms, turning off only cancels.
				boolean show = prefObj.chkShowNotification();
				if (show != showNotification) {
					prefObj.setShowNotification(showNotification);
					if (showNotification) {
						cancelAlarm();
						setAlarmEveryDay();
					} else {
						cancelAlarm();
					}
				}
			}
		});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Restores the working value so a discarded choice is not preselected the next
				// time the dialog opens.
				showNotification = prefObj.chkShowNotification();

			}
		});

		actions = builder.create();
		actions.show();
	}

}
