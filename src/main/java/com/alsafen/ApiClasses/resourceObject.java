/*
 * Identifies the video a playlist item points to, by its videoId.
 */
package com.alsafen.ApiClasses;

public class resourceObject{
	public String videoId;
	public String kind;
}
