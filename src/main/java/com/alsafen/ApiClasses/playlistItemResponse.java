/*
 * Maps one page of the playlist-items response; nextPageToken is what the next page request sends.
 */
package com.alsafen.ApiClasses;

import java.util.ArrayList;

public class playlistItemResponse{
	public String etag;
	public String kind;
	public String nextPageToken;
	public String previousPageToken;
	public ArrayList<videoItem> items;
	public pageinfo pageInfo;
}
