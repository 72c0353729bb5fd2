// Stand-in for the YouTube Android Player API: the members that the app calls.
package com.google.android.youtube.player;

public interface YouTubePlayer {

	enum PlayerStyle {
		/**
		 * Only DEFAULT is defined; the library also has MINIMAL and CHROMELESS.
		 */
		DEFAULT
	}

	interface Provider {
		void initialize(String developerKey, OnInitializedListener listener);
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
	}

	void setPlayerStyle(PlayerStyle style);

	void setShowFullscreenButton(boolean show);

	void loadVideo(String videoId);

	void play();
}
