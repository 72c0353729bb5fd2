/*
 * Holds only the medium-size thumbnail from a snippet's thumbnails object.
 */
package com.alsafen.ApiClasses;

public class thumbnailObject{
	public defaultObject medium;
}
