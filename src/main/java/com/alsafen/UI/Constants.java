/*
 * Keeps static share text, alarm and notification ids, and helpers that check connectivity and
 * show a centred short toast.
 */
package com.alsafen.UI;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

public class Constants {
	
	
	public static String shareSubject="Latest Mehndi Designs 2016";
	public static String shareMessge="\nDownload Free Now\n Latest Mehndi Designs\n https://play.google.com/store/apps/details?id=com.exampledev.mehndidesignvideos";
	
	
	/**
	 * Request code MainActivity uses both to arm and to cancel the weekly alarm; the two
	 * PendingIntents must match for cancel to find the alarm.
	 */
	public static int alarmId=202;
	public static int notifID = 302;
	
	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager)ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so null counts as
		// disconnected.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	public static void showToast(Context ctx,String str){
		 Toast toast = Toast.makeText(ctx, str, Toast.LENGTH_SHORT);
		    // Centres the toast on screen with no offset.
		    toast.setGravity(Gravity.CENTER, 0, 0);
		    toast.show();
	}

	public static String Activity1 =  "ComponentInfo{com.examplestudio.kcomedynights/com.examplestudio.kcomedynights.SplashActivity}";
	public static String Activity2 =  "ComponentInfo{com.examplestudio.kcomedynights/com.examplestudio.kcomedynights.IndexActivity}";
	public static String Activity3 =  "ComponentInfo{com.examplestudio.kcomedynights/com.examplestudio.kcomedynights.youtube_player}";
	public static String Activity4 =  "ComponentInfo{com.examplestudio.kcomedynights/com.examplestudio.kcomedynights.AboutActivity}";
}
