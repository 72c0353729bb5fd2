/*
 * Starts MainActivity and then finishes at once, so pressing Back from the main screen never
 * returns to this empty relay screen.
 */
package com.alsafen.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the weekly notification: brings the user to the main screen.
 */
public class NotificationClass extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
