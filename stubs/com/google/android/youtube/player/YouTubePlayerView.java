// Stand-in for the YouTube Android Player API, whose player is a service of the YouTube app on a
// device: it initializes only where that app is installed, and shows the id of the video it plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
	private String videoId;

	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		try {
			getContext().getPackageManager().getPackageInfo(YouTubeInitializationResult.YOUTUBE_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
			return;
		}
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void setPlayerStyle(PlayerStyle style) {
			}

			@Override
			public void setShowFullscreenButton(boolean show) {
			}

			@Override
			public void loadVideo(String id) {
				videoId = id;
			}

			@Override
			public void play() {
				setText(videoId);
			}
		}, false);
	}
}
