/*
 * One playlist entry; its snippet.resourceId.videoId is what gets played.
 */
package com.alsafen.ApiClasses;

public class videoItem{
	public String id;
	public String etag;
	public String kind;
	public Snippet snippet;
}
