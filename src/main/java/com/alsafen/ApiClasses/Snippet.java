/*
 * Holds the snippet fields of one playlist item, filled from the API's JSON response.
 */
package com.alsafen.ApiClasses;

public class Snippet{
	public String publishedAt;
	public String channelId;
	public String title;
	public String description;
	public thumbnailObject thumbnails;
	public String channelTitle;
	public String playlistId;
	public int position;
	public resourceObject resourceId;
}
