/*
 * Lists the playlist's videos page by page and opens one in youtube_player after an interstitial
 * ad closes. The PagingListView asks for more items: RequestVideo fetches the first page,
 * RequestVideoNextPage follows the token saved from the last response, and each success appends
 * items to list, which backs adapter. currentPage, token and limit carry paging state between
 * calls, and selectedIndex carries the tapped row until adClosed starts the player.
 */
package com.alsafen.UI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.alsafen.ApiClasses.playlistItemResponse;
import com.alsafen.ApiClasses.videoItem;
import com.alsafen.R;
import com.alsafen.helper.GoogleAds;
import com.alsafen.listener.InterstitialAdListener;
import com.paging.listview.PagingListView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayList_videos extends Activity implements InterstitialAdListener {
	VideoAdapter adapter;
	ApiClient apiClient;
	public ArrayList<videoItem> list;

	GoogleAds googleAds;
	ProgressDialog progressDialog;
	PagingListView listView;
	int video_no;
	int total;
	/**
	 * Row last tapped; adClosed reads it later, so it is set before the ad is shown.
	 */
	int selectedIndex;
	int pages;
	/**
	 * Index of the first row of the next page, advanced by 20 for each page loaded.
	 */
	int limit = 0;
	int selection_set_no = 0;
	/**
	 * Stays 1 until the first page arrives and then grows by one per successful load; it chooses
	 * between a first-page request and a token request.
	 */
	int currentPage=1;
	/**
	 * nextPageToken from the last response; null once the final page has been loaded.
	 */
	String token;
	boolean showads = true;
	ImageView imgError;
	RelativeLayout layoutNetwork;
	TextView tvError;
	String noNetwork = "";
	String wentWrong = "";
	ImageButton refresh;
	boolean showMenu = false;
	boolean hasmore;
	boolean isLoading=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_list_videos);

		hasmore=true;
		noNetwork = getResources().getString(R.string.no_network);
		wentWrong = getResources().getString(R.string.went_wrong);
		tvError = (TextView) findViewById(R.id.tv_error);
		imgError = (ImageView) findViewById(R.id.img_error);
		refresh = (ImageButton) findViewById(R.id.refresh);

		refresh.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Retries from whatever page is current: the first, or the next one by token.
				if (currentPage == 1) {
					RequestVideo(currentPage);
				} else {
					RequestVideoNextPage(token);
				}
			}
		});
		layoutNetwork = (RelativeLayout) findViewById(R.id.layout_network);
		listView = (PagingListView) findViewById(R.id.listView);
		list = new ArrayList<>();
		adapter = new VideoAdapter(getApplicationContext(),
				R.layout.video_cell, list);
		listView.setAdapter(adapter);

		listView.setHasMoreItems(true);
		listView.setPagingableListener(new PagingListView.Pagingable() {

			@Override
			public void onLoadMoreItems() {
				// First page, next page by token, or stop when no token is left
				if(currentPage==1)
				{
					RequestVideo(currentPage);
				} else if(currentPage != 1 && token==null) {
					listView.onFinishLoading(false,null);
				}
				else if (currentPage != 1 && token != "") {
					RequestVideoNextPage(token);

				}
				else {
					listView.onFinishLoading(false,null);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos,
									long id) {
				selectedIndex = pos;
				// The tap is only stored and the interstitial shown; the player opens from
				// adClosed.
				if (showads) {
					showads = true;
					googleAds.showInterstetialAds();
				} else {

					if (selectedIndex < list.size()) {
						showads = true;
						String s = list.get(selectedIndex).snippet.resourceId.videoId;

						Intent in = new Intent(getApplicationContext(),
								youtube_player.class);

						in.putExtra("id", s);
						startActivity(in);
					}
				}

			}
		});

		AdView adview = (AdView) findViewById(R.id.adView);
		adview.setVisibility(View.GONE);

		try {
			googleAds =  new GoogleAds(getApplicationContext(), adview);
		} catch (Exception e) {
			Log.i("abc", e.toString());
		}
		// Registers this activity so adClosed is called; adClosed repeats callInterstetialAds
		// after each ad.
		googleAds.setInterstitialAdListener(this);
		googleAds.callInterstetialAds(getString(R.string.admob_interstitial_id),
				false);
		apiClient = new ApiClient();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * The argument is unused; the request sends the token field. With no network, or when the
	 * request fails, the error view and refresh button replace the list.
	 */
	public void RequestVideoNextPage(String pageToken) {
		if (!Constants.isNetworkConnected(this)) {
			showMenu = true;
			isLoading=false;
			tvError.setText(noNetwork);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);

		} else {
			listView.setVisibility(View.VISIBLE);
			showMenu = false;
			isLoading=true;
			tvError.setText(noNetwork);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.GONE);
			refresh.setVisibility(View.INVISIBLE);
			apiClient.m_ApiService.getYouTubePlayList(token, new Callback<playlistItemResponse>() {
				@Override
				public void success(playlistItemResponse playlist, Response response) {
					currentPage=currentPage+1;
					// A null nextPageToken marks the last page, and onLoadMoreItems then finishes
					// loading.
					token = playlist.nextPageToken;
					total++;
					list.addAll(playlist.items);
					// Setting the adapter again refreshes the rows after addAll; the setSelection
					// below puts back the scroll position.
					listView.setAdapter(adapter);
					listView.setIsLoading(false);

					// Example: after the first page limit is 20, so the list jumps to row 19, the
					// last row already seen, and limit becomes 40.
					selection_set_no = limit;
					listView.setSelection(--selection_set_no);
					limit = limit +20;
				}

				@Override
				public void failure(RetrofitError error) {
					// Logs the failed request URL, then swaps the list for the error view.
					Log.i("toast", error.getUrl());
					showRequestError();
				}
			});
		}
	}
	public void RequestVideo(int page) {
		if (!Constants.isNetworkConnected(this)) {
			showMenu = true;
			isLoading=false;
			tvError.setText(noNetwork);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);

		} else {
			listView.setVisibility(View.VISIBLE);
			showMenu = false;
			isLoading=true;
			tvError.setText(noNetwork);
			imgError.setImageResource(R.drawable.ic_wifi);
			layoutNetwork.setVisibility(View.GONE);
			refresh.setVisibility(View.INVISIBLE);

			apiClient.m_ApiService.getYouTubePlayList(null, new Callback<playlistItemResponse>() {
				@Override
				public void success(playlistItemResponse playlist, Response response) {
					// An empty first page changes nothing, so currentPage stays 1 and the next
					// load asks for the first page again.
					if (playlist.items.size() > 0) {
						currentPage=currentPage+1;
						token = playlist.nextPageToken;
						total++;
						list.addAll(playlist.items);
						listView.setAdapter(adapter);
						listView.setIsLoading(false);
						// On the first page limit is 0, so the list starts at row 0 and limit
						// becomes 20.
						listView.setSelection(limit);
						limit = limit +20;
					}
				}

				@Override
				public void failure(RetrofitError error) {
					Log.i("toast", error.getUrl());
					showRequestError();
				}
			});
		}
	}

	/**
	 * A failed request: the error view and refresh button replace the list, and refresh retries it.
	 */
	void showRequestError() {
		showMenu = true;
		isLoading=false;
		tvError.setText(wentWrong);
		layoutNetwork.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		refresh.setVisibility(View.VISIBLE);
	}


	@Override
	public void adClosed() {
		googleAds.callInterstetialAds(getString(R.string.admob_interstitial_id),
				false);

		if (selectedIndex < list.size()) {
			String s = list.get(selectedIndex).snippet.resourceId.videoId;
			Intent in = new Intent(this, youtube_player.class);
			in.putExtra("id", s);

			startActivity(in);
		}

	}



	public void goBack(View view) {

		finish();
	}
}
