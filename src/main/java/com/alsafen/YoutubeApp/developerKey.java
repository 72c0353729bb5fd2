/*
 * Holds the API key string the player activity uses for initialization.
 */
package com.alsafen.YoutubeApp;

public class developerKey {
	public static final String developer_key = "YOUR_YOUTUBE_API_KEY";
}
