/*
 * Builds a Retrofit RestAdapter and the ApiService proxy that PlayList_videos calls for playlist
 * pages.
 */
package com.alsafen.UI;

import retrofit.RestAdapter;

public class ApiClient {
    String m_AuthToken;
    RestAdapter m_RestAdapter ;
    public ApiService m_ApiService ;
    public static final String BASE_URL="https://www.googleapis.com";
    public ApiClient()
    {

       m_RestAdapter = new RestAdapter.Builder()
                .setEndpoint(System.getProperty("youtube.api.url", BASE_URL))
                .build();

        m_ApiService = m_RestAdapter.create(ApiService.class);
    }
}
