/*
 * Robolectric tests of the playlist screen against a local PlaylistItemsServer, whose address
 * reaches the app through the youtube.api.url system property. They cover loading the next page
 * when the last row shows, stopping when no page is left, going offline, a request that fails, and
 * a tap that leads to the player. Responses arrive on Retrofit's background thread, so await polls
 * its condition while advancing the main looper, rather than idling just once.
 */
package com.alsafen.UI;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alsafen.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import youtubedata.PlaylistItemsServer;

@RunWith(RobolectricTestRunner.class)
public class PlayListVideosTest {
	private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
			.getSystemService(Context.CONNECTIVITY_SERVICE);
	private PlaylistItemsServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port; the data file path is resolved against the
		// directory the tests run from.
		server = new PlaylistItemsServer(0, new File("stubs/youtubedata/playlistItems.json"));
		// Set before each test, so the property is in place before any screen in that test is
		// built.
		System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.getPort());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Lets Retrofit's thread answer and the main looper run its callbacks and layout, for a bounded time. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 100 rounds of 20 ms of sleep plus 50 ms of looper time. A condition that never
		// holds gives up after about 2 s of real time, and the assertion that follows then fails
		// with the actual state.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// One more idle after the condition holds lets any follow-up work, such as layout or
		// another page request, run before the assertions.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static void await(PlayList_videos screen, int items) throws InterruptedException {
		// Using >= ends the wait even if too many items arrive, and assertEquals then catches that
		// overshoot.
		await(() -> screen.list.size() >= items);
		assertEquals(items, screen.list.size());
	}

	private static void awaitError(PlayList_videos screen, int message) throws InterruptedException {
		View error = screen.findViewById(R.id.layout_network);
		await(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(screen.getString(message), ((TextView) screen.findViewById(R.id.tv_error)).getText().toString());
	}

	@Test
	public void loadsEveryPageAsTheUserReachesTheEndThenStops() throws Exception {
		PlayList_videos screen = Robolectric.buildActivity(PlayList_videos.class).setup().get();
		await(screen, 20);
		assertEquals("Video 1", ((TextView) screen.adapter.getView(0, null, screen.listView)).getText());

		// Showing the last of 20 rows makes the list ask for the next page; a total of 22 means
		// that page held the last 2 items.
		screen.listView.setSelection(19);
		await(screen, 22);
		assertEquals("v22", screen.list.get(21).snippet.resourceId.videoId);
		// With all 22 loaded and no next page token, showing the last row must request nothing, so
		// the count stays at 22.
		screen.listView.setSelection(21);
		await(screen, 22);
	}

	@Test
	public void withNoNetworkShowsTheErrorViewAndRefreshLoads() throws Exception {
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// A null active network makes the device look offline before the screen is built.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		PlayList_videos screen = Robolectric.buildActivity(PlayList_videos.class).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_network).getVisibility());
		assertEquals(View.GONE, screen.listView.getVisibility());

		// The saved network is restored first, so the refresh click finds a connection.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		screen.findViewById(R.id.refresh).performClick();
		await(screen, 20);
		assertEquals(View.GONE, screen.findViewById(R.id.layout_network).getVisibility());
	}

	@Test
	public void refreshRetriesTheNextPageThatTheNetworkLost() throws Exception {
		PlayList_videos screen = Robolectric.buildActivity(PlayList_videos.class).setup().get();
		await(screen, 20);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// Going offline only after the first page makes the second page's request the one that
		// fails, which must show no_network.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		screen.listView.setSelection(19);
		awaitError(screen, R.string.no_network);

		shadowOf(connectivity).setActiveNetworkInfo(network);
		screen.findViewById(R.id.refresh).performClick();
		// The retried page is added exactly once: v21 lands at index 20, right after the first 20,
		// with nothing skipped or repeated.
		await(screen, 22);
		assertEquals("v21", screen.list.get(20).snippet.resourceId.videoId);
	}

	@Test
	public void aFailedRequestShowsTheErrorViewOnAnyPage() throws Exception {
		PlayList_videos screen = Robolectric.buildActivity(PlayList_videos.class).setup().get();
		await(screen, 20);
		// With the server stopped, the next request cannot connect while the device still has a
		// network, so the screen shows went_wrong and not no_network.
		server.stop();
		screen.listView.setSelection(19);
		awaitError(screen, R.string.went_wrong);

		// A new screen's first request hits the same stopped server, so the error view appears on
		// the first page too.
		awaitError(Robolectric.buildActivity(PlayList_videos.class).setup().get(), R.string.went_wrong);
	}

	@Test
	public void aTapGoesThroughTheInterstitialAndOpensThePlayer() throws Exception {
		PlayList_videos screen = Robolectric.buildActivity(PlayList_videos.class).setup().get();
		await(screen, 20);
		// Position 2 is the third row, so the player gets v3. No idle follows the click, so the
		// player must already have started when performItemClick returns.
		screen.listView.performItemClick(null, 2, 2);
		Intent player = shadowOf(screen).getNextStartedActivity();
		assertEquals(youtube_player.class.getName(), player.getComponent().getClassName());
		assertEquals("v3", player.getStringExtra("id"));
	}
}
