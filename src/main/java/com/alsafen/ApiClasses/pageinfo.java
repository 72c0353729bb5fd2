/*
 * Carries the paging totals reported alongside a page of playlist items.
 */
package com.alsafen.ApiClasses;

public class pageinfo{
	public int totalResults;
	public int resultsPerPage;
}
