/*
 * Keeps two flags in the private app_pref file. The disclaimer flag starts false and can only be
 * set to true, never cleared.
 */
package com.alsafen.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved choices: whether the disclaimer was shown and whether the weekly notification is
 * on (it is until the user turns it off).
 */
public class SharedPref {
	private static final String DIALOG_SHOWN = "dialog_shown";
	private static final String SHOW_NOTIFICATION = "show_notification";
	SharedPreferences pref;

	public SharedPref(Context context) {
		// Every instance opens the same app_pref file, so a new SharedPref reads what another
		// instance saved; the tests rely on this.
		pref = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
	}

	public boolean chkDialogShown() {
		return pref.getBoolean(DIALOG_SHOWN, false);
	}

	public void setDialogShown() {
		// apply() writes to disk in the background but updates the in-memory values at once, so a
		// read straight after returns true.
		pref.edit().putBoolean(DIALOG_SHOWN, true).apply();
	}

	public boolean chkShowNotification() {
		return pref.getBoolean(SHOW_NOTIFICATION, true);
	}

	public void setShowNotification(boolean show) {
		pref.edit().putBoolean(SHOW_NOTIFICATION, show).apply();
	}
}
