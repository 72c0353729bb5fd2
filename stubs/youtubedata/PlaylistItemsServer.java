// Stand-in for the YouTube Data API's playlistItems call, which can't be reached here. It answers
// from a JSON file of playlist items (one a line), a page at a time; a page token is the offset
// of its first item. Start it by hand with: java youtubedata.PlaylistItemsServer PORT DATA_FILE
package youtubedata;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlaylistItemsServer {
	private final JsonArray items;
	private final HttpServer server;

	public PlaylistItemsServer(int port, File data) throws IOException {
		try (Reader reader = new FileReader(data)) {
			items = new JsonParser().parse(reader).getAsJsonArray();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/youtube/v3/playlistItems", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Neither an API key nor the part parameter is checked, unlike the Data API, which rejects
	 * requests that lack them.
	 */
	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		JsonArray found = new JsonArray();
		for (JsonElement item : items) {
			JsonObject snippet = item.getAsJsonObject().getAsJsonObject("snippet");
			// An unknown playlistId gives an empty page with status 200, whereas the Data API
			// answers 404 playlistNotFound.
			if (snippet.get("playlistId").getAsString().equals(query.get("playlistId"))) {
				found.add(item);
			}
		}
		// maxResults has no range check here, unlike the Data API, which accepts only 0 to 50.
		int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
		int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
		JsonArray page = new JsonArray();
		for (int i = from; i < Math.min(from + max, found.size()); i++) {
			page.add(found.get(i));
		}
		JsonObject response = new JsonObject();
		response.addProperty("kind", "youtube#playlistItemListResponse");
		if (from + max < found.size()) {
			response.addProperty("nextPageToken", String.valueOf(from + max));
		}
		response.add("items", page);
		JsonObject pageInfo = new JsonObject();
		pageInfo.addProperty("totalResults", found.size());
		pageInfo.addProperty("resultsPerPage", max);
		response.add("pageInfo", pageInfo);

		byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		new PlaylistItemsServer(Integer.parseInt(args[0]), new File(args[1]));
	}
}
