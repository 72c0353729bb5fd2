/*
 * On each broadcast, posts a notification that opens NotificationClass, unless a running task has
 * one of four activity names from Constants. onReceive stores the context first because both
 * helper methods read that field. Constants.notifID serves as both the PendingIntent request code
 * and the notification id, so each new post replaces the earlier one.
 */
package com.alsafen.helper;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alsafen.R;
import com.alsafen.UI.Constants;
import com.alsafen.UI.NotificationClass;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
	Context context;
	@Override
	public void onReceive(Context context, Intent intent) {
		// Stored because showNotification and isAppRunning read it. It is only meant for
		// use during this onReceive call.
		this.context=context;
		if(!isAppRunning()){
			showNotification();
		}
	}
	@SuppressLint("NewApi")
	public void showNotification() {
		CharSequence from = context.getResources().getString(R.string.app_name);
		// In the builder branch this text is the title and the app name is the body. The older
		// constructor uses it as ticker text.
		String message = "Check Weekly Dance Videos";

		Intent notificationIntent = new Intent(context, NotificationClass.class);
		// NEW_TASK is needed when starting an activity from a receiver's non-activity context.
		// EXCLUDE_FROM_RECENTS keeps the opened screen out of the recents list.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// FLAG_UPDATE_CURRENT refreshes a pending intent that has the same request code, and
		// ONE_SHOT lets it fire only once.
		PendingIntent contentIntent = PendingIntent.getActivity(context,
				Constants.notifID, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT);
		// Notification.Builder.build() needs API 16. Older releases use the constructor plus
		// the contentIntent field instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// code for Jelly Bean and onwards
			Notification noti = new Notification.Builder(context)
					.setContentTitle(message)
					.setContentText(from)
					.setSmallIcon(R.drawable.fff)
					.setContentIntent(contentIntent).setAutoCancel(true)
					.build();
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.notify(Constants.notifID, noti);
		} else {
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notif = new Notification(R.drawable.fff,
					message, System.currentTimeMillis());
			notif.contentIntent = contentIntent;
			// Auto cancel removes the notification on tap, just as setAutoCancel does in the
			// builder branch.
			notif.flags |= Notification.FLAG_AUTO_CANCEL;
			nm.notify(Constants.notifID, notif);
		}
	}
	public boolean isAppRunning() {
		boolean isActivityFound = false;
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> activitys = am
				.getRunningTasks(Integer.MAX_VALUE);
		// Each task's base activity and then its top activity are compared by toString, ignoring
		// case, with the four names. The first match ends the loop, and an empty list leaves the
		// result false.
		for (int i = 0; i < activitys.size(); i++) {
			if (activitys.get(i).baseActivity.toString().equalsIgnoreCase(
					Constants.Activity1)
					|| activitys.get(i).baseActivity.toString()
							.equalsIgnoreCase(Constants.Activity2)
							|| activitys.get(i).baseActivity.toString()
							.equalsIgnoreCase(Constants.Activity3)
							|| activitys.get(i).baseActivity.toString()
							.equalsIgnoreCase(Constants.Activity4)) {
				isActivityFound = true;
				break;
			}
			if (activitys.get(i).topActivity.toString().equalsIgnoreCase(
					Constants.Activity1)
					|| activitys.get(i).topActivity.toString()
							.equalsIgnoreCase(Constants.Activity2)
							|| activitys.get(i).topActivity.toString()
							.equalsIgnoreCase(Constants.Activity3)
							|| activitys.get(i).topActivity.toString()
							.equalsIgnoreCase(Constants.Activity4)) {
				isActivityFound = true;
				break;
			}
		}
		// For example, if a task's top activity matches Constants.Activity2, this returns true and
		// onReceive posts nothing.
		return isActivityFound;
	}
}
