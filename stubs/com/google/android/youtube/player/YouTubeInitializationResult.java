// Stand-in for the YouTube Android Player API: the one failure that the stand-in gives, the
// YouTube app missing, which the user recovers from through the store page.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
	/**
	 * Only this value exists; the library's enum also has SUCCESS and many other failure reasons.
	 */
	SERVICE_MISSING;

	static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	/**
	 * Its button opens the YouTube app's store page, whose result reaches the activity with
	 * requestCode.
	 */
	public Dialog getErrorDialog(final Activity activity, final int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("The YouTube app is needed to play videos.")
				.setPositiveButton("Get YouTube", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + YOUTUBE_PACKAGE)), requestCode);
					}
				}).create();
	}
}
