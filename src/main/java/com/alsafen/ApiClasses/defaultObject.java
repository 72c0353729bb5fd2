/*
 * Holds one thumbnail image's address and pixel size from the JSON response.
 */
package com.alsafen.ApiClasses;

public class defaultObject{
	public String url;
	public int width;
	public int height;
}
