/*
 * Stand-in for the app's own news server (the host behind NewsUpdater.NEWS_URL, not to be had here).
 * It answers GET /news?topicIndex=T&<source>CurrentKey=<key>[&...]&version=4 with a NewsProto.NewsPayload
 * (application/octet-stream) and serves the files beside its data file, such as thumbnails.
 *
 * The data file is read on every request, so what is served is what the file holds. One
 * tab-separated line each; lines starting with # are comments:
 *   setting lines:  appVersion | cacheVersion | interstitialAdElaspedTime | maxElaspedTimeForAutoUpdate, value
 *   record lines:   topic, source (a NewsProto.NewsSource name), dateTime, title, url, description,
 *                   thumbnailUrl, newsItem, dateInformation, authorInformation, updateTime
 * A thumbnailUrl without a scheme names a file beside the data file and is served by this server.
 * A source's key is the newest dateTime it was sent; a request gets the records newer than its key.
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vellario.owusu.news.proto.NewsProto;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NewsServer {
	private static final Map<String, NewsProto.NewsSource> SOURCE_KEYS = new LinkedHashMap<String, NewsProto.NewsSource>();
	static {
		SOURCE_KEYS.put("joyCurrentKey", NewsProto.NewsSource.SELDEVIO);
		SOURCE_KEYS.put("peaceCurrentKey", NewsProto.NewsSource.PEACEFM);
		SOURCE_KEYS.put("citiCurrentKey", NewsProto.NewsSource.CITI_FM);
		SOURCE_KEYS.put("ghanawebCurrentKey", NewsProto.NewsSource.GHANAWEB);
		SOURCE_KEYS.put("bbcCurrentKey", NewsProto.NewsSource.BBC);
	}

	private final File dataFile;
	private final HttpServer server;

	public NewsServer(final File dataFile, final int port) throws IOException {
		this.dataFile = dataFile;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(final HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} catch (final Exception e) {
					send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
				}
			}
		});
	}

	/** Starts answering and gives the address the app asks for news (the newsUrl setting). */
	public String start() {
		server.start();
		return getBaseUrl() + "/news";
	}

	public void stop() {
		server.stop(0);
	}

	private String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void answer(final HttpExchange exchange) throws IOException {
		final String path = exchange.getRequestURI().getPath();
		if ("/news".equals(path)) {
			send(exchange, 200, "application/octet-stream",
					buildPayload(parseQuery(exchange.getRequestURI().getRawQuery())).toByteArray());
			return;
		}
		final File file = new File(dataFile.getAbsoluteFile().getParentFile(), path.substring(1));
		if (path.indexOf("..") < 0 && file.isFile()) {
			send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
					Files.readAllBytes(file.toPath()));
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private NewsProto.NewsPayload buildPayload(final Map<String, String> query) throws IOException {
		final int topicIndex = Integer.parseInt(query.get("topicIndex"));
		final Map<String, String> settings = new HashMap<String, String>();
		final List<String> lines = Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8);
		for (final String line : lines) {
			final String[] fields = line.split("\t");
			if (fields.length == 2 && !line.startsWith("#")) {
				settings.put(fields[0], fields[1]);
			}
		}
		final NewsProto.NewsPayload.Builder payload = NewsProto.NewsPayload.newBuilder()
				.setAppVersion(Integer.parseInt(settings.get("appVersion")))
				.setCacheVersion(Integer.parseInt(settings.get("cacheVersion")))
				.setInterstitialAdElaspedTime(Long.parseLong(settings.get("interstitialAdElaspedTime")))
				.setMaxElaspedTimeForAutoUpdate(Integer.parseInt(settings.get("maxElaspedTimeForAutoUpdate")))
				.setTopicIndex(topicIndex);
		for (final Map.Entry<String, NewsProto.NewsSource> sourceKey : SOURCE_KEYS.entrySet()) {
			final String sentKey = query.get(sourceKey.getKey());
			if (sentKey == null) {
				continue;
			}
			final long sentDateTime = sentKey.isEmpty() ? Long.MIN_VALUE : Long.parseLong(sentKey);
			long newestDateTime = sentDateTime;
			final NewsProto.NewsList.Builder newsList = NewsProto.NewsList.newBuilder().setSource(sourceKey.getValue());
			for (final String line : lines) {
				final String[] fields = line.split("\t", -1);
				if (fields.length != 11 || line.startsWith("#") || Integer.parseInt(fields[0]) != topicIndex
						|| NewsProto.NewsSource.valueOf(fields[1]) != sourceKey.getValue()) {
					continue;
				}
				final long dateTime = Long.parseLong(fields[2]);
				if (dateTime > sentDateTime) {
					newestDateTime = Math.max(newestDateTime, dateTime);
					final String thumbnailUrl = fields[6].isEmpty() || fields[6].contains("://") ? fields[6]
							: getBaseUrl() + "/" + fields[6];
					newsList.addRecords(NewsProto.NewsRecord.newBuilder().setDateTime(fields[2]).setTitle(fields[3])
							.setUrl(fields[4]).setDescription(fields[5]).setThumbnailUrl(thumbnailUrl)
							.setNewsItem(fields[7]).setDateInformation(fields[8]).setAuthorInformation(fields[9])
							.setUpdateTime(fields[10]));
				}
			}
			payload.addNews(newsList.setCurrentKey(newestDateTime == Long.MIN_VALUE ? "" : Long.toString(newestDateTime)));
		}
		return payload.build();
	}

	private static Map<String, String> parseQuery(final String rawQuery) throws IOException {
		final Map<String, String> query = new HashMap<String, String>();
		for (final String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			final int equals = pair.indexOf('=');
			if (equals > 0) {
				query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return query;
	}

	private static void send(final HttpExchange exchange, final int status, final String contentType, final byte[] body)
			throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		final OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Runs the server alone: java newsserver.NewsServer [data file] [port]. */
	public static void main(final String[] args) throws IOException {
		final File dataFile = new File(args.length > 0 ? args[0] : "stubs/newsserver/news.tsv");
		final int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		System.out.println("News server at " + new NewsServer(dataFile, port).start());
	}
}
