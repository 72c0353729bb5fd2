/*
 * Declares the single Retrofit call for one page of playlist items, delivered asynchronously to a
 * Callback.
 */
package com.alsafen.UI;

import com.alsafen.ApiClasses.playlistItemResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ApiService {
    /**
     * The page size of 20 matches the step PlayList_videos adds to limit per loaded page.
     */
    @GET("/youtube/v3/playlistItems?part=snippet" +
            "&maxResults=20" +
            "&playlistId=PLdgdQNy8kiTf__UQ499amn8rV9GVTpc2-" +
            "&key=YOUR_API_KEY")
    void getYouTubePlayList(@Query("&pageToken") String nextPageToken, Callback<playlistItemResponse> response);
}
