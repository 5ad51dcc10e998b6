/*
 * Drives the HTTP helper and the news updater against the shared recording server, which answers
 * with a set content type and body and logs each request as its method and path. The first test
 * sets the recorder's content type before each batch of calls and waits on a shared answer list,
 * because replies come back through listener callbacks and not as return values. The JSON test
 * feeds replies straight into NewsUpdater.onEntityRetrieved and reads the adapter it fills. The
 * update tests point the app at the recorder through the newsUrl system property and inspect the
 * query strings it logs.
 */
package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevio.activity.MainActivity;
import com.seldevio.http.HttpServerMessaging;
import com.seldevio.newsfeed.NewsAdapter;
import com.seldevio.newsfeed.NewsItem;
import com.seldevio.newsfeed.NewsSource;
import com.seldevio.newsfeed.NewsUpdater;
import com.vellario.owusu.news.proto.NewsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * HttpServerMessaging's calls and NewsUpdater's JSON reply form, then the rules of
 * NewsUpdater's requests, against a server that records what it is asked.
 */
public class ServerMessagingTest extends AppTest {

	@Test
	public void textAndBinaryGetsAndPostsTellTheListenerTheirUrlAndBinaryGetsTakeOnlyOctetStreams() throws Exception {
		// Synchronized because listener calls add to it while waitUntil reads its size; each entry
		// is the request URL followed by either the body or the word error.
		final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
		final HttpServerMessaging.HttpServerMessageListener text = new HttpServerMessaging.HttpServerMessageListener() {
			@Override
			public void onEntityRetrieved(final String requestUrl, final String entity) {
				answers.add(requestUrl + " " + entity);
			}

			@Override
			public void onErrorOccured(final String requestUrl, final Throwable error) {
				answers.add(requestUrl + " error");
			}
		};
		final HttpServerMessaging.BinaryHttpServerMessageListener binary = new HttpServerMessaging.BinaryHttpServerMessageListener() {
			@Override
			public void onEntityRetrieved(final String requestUrl, final byte[] entity) {
				answers.add(requestUrl + " " + Arrays.toString(entity));
			}

			@Override
			public void onErrorOccured(final String requestUrl, final Throwable error) {
				answers.add(requestUrl + " error");
			}
		};
		// Both text calls are answered as plain text, so each of their entries ends in the reply
		// body.
		recorder.contentType = "text/plain";
		HttpServerMessaging.makeRequest(recorder.url("/get"), text);
		HttpServerMessaging.makePostRequest(recorder.url("/post"), text);
		waitUntil(() -> answers.size() == 2);
		// Rejected replies give their connections back, so more of them than the client holds (ten)
		// leave the binary calls below a connection.
		recorder.contentType = "text/html";
		// Eleven binary GETs of an HTML reply each end in onErrorOccured, giving 2 + 11 = 13
		// answers before the octet-stream calls start.
		for (int i = 0; i < 11; i++) {
			HttpServerMessaging.makeBinaryRequest(recorder.url("/text"), binary);
		}
		waitUntil(() -> answers.size() == 13);
		recorder.contentType = "application/octet-stream";
		// The binary listener gets the body only when the reply is an octet stream, and
		// Arrays.toString prints it; the POST variant goes through the same check.
		HttpServerMessaging.makeBinaryRequest(recorder.url("/binary"), binary);
		HttpServerMessaging.makeBinaryPostRequest(recorder.url("/binarypost"), binary);
		// 13 + 2 = 15, one answer for each call made.
		waitUntil(() -> answers.size() == 15);

		// containsAll ignores order and repeats, so the eleven /text errors match a single
		// expected entry.
		assertTrue(answers.containsAll(asList(recorder.url("/get") + " reply", recorder.url("/post") + " reply",
				recorder.url("/text") + " error", recorder.url("/binary") + " [114, 101, 112, 108, 121]",
				recorder.url("/binarypost") + " [114, 101, 112, 108, 121]")));
		// The log shows that each helper used the verb its name implies.
		assertTrue(recorder.requests.containsAll(asList("GET /get", "POST /post", "GET /binary", "POST /binarypost")));
	}

	@Test
	public void aJsonReplyAddsItsSourcesNewsNeedsEveryFieldAndIsIgnoredWithoutACacheVersion() throws Exception {
		final MainActivity activity = launch().get();
		final NewsAdapter adapter = activity.getNewsFragmentManager().getNewsAdapter(1);
		final NewsUpdater updater = new NewsUpdater(activity, adapter);
		final String story = "{\"url\":\"http://news.example/1\",\"updateTime\":\"10:00\",\"title\":\"Json story\","
				+ "\"dateInformation\":\"Dec 17\",\"description\":\"About it\",\"dateTime\":1000,\"thumbNailUrl\":\"\","
				+ "\"newsItem\":\"<p>In full.</p>\",\"authorInformation\":\"Reporter\"}";

		// Without cacheVersion the reply is dropped, so the adapter stays empty.
		updater.onEntityRetrieved("url", "{\"appVersion\":1019,\"citiLatestNews\":[" + story + "]}");
		waitUntil(() -> true);
		assertEquals(0, adapter.getCount());

		// With cacheVersion present, the citiLatestNews story is added under NewsSource.CITI, and
		// citiCurrentKey becomes that source's request key.
		updater.onEntityRetrieved("url",
				"{\"appVersion\":1019,\"cacheVersion\":7,\"citiCurrentKey\":\"1000\",\"citiLatestNews\":[" + story + "]}");
		waitUntil(() -> adapter.getCount() == 1);
		assertEquals("Json story", ((NewsItem) adapter.getItem(0)).getTitle());
		assertEquals(NewsSource.CITI, ((NewsItem) adapter.getItem(0)).getNewsSource());
		assertEquals("1000", adapter.getcurrentRequestKey(NewsSource.CITI));

		// Renaming title to name leaves the story without a required field, so the whole reply is
		// rejected with the no-network toast and the count stays at one.
		updater.onEntityRetrieved("url", "{\"appVersion\":1019,\"cacheVersion\":7,\"peaceFMLatestNews\":["
				+ story.replace("\"title\"", "\"name\"") + "]}");
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no network connection"));
		assertEquals(1, adapter.getCount());
	}

	@Test
	public void anUpdateAsksForTwoSourcesARequestAndForAfricaTheBbcAlone() throws Exception {
		// The protobuf payload gives each of the three requests a well-formed reply.
		recorder.body = NewsProto.NewsPayload.newBuilder().setAppVersion(1019).setCacheVersion(7)
				.setInterstitialAdElaspedTime(300000).setMaxElaspedTimeForAutoUpdate(3600000).setTopicIndex(0).build()
				.toByteArray();
		System.setProperty("newsUrl", recorder.url("/news"));
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		activity.getNewsFragmentManager().updateNews(0);
		activity.getNewsFragmentManager().updateNews(8);
		// Topic 0 is split over two requests and topic 8 takes one, three in all.
		waitUntil(() -> recorder.requests.size() == 3);

		final List<String> keys = new ArrayList<String>();
		for (final String request : recorder.requests) {
			if (request.contains("topicIndex=8")) {
				// Topic 8 asks for the BBC alone, and its key is empty because nothing has been
				// stored yet.
				assertEquals("GET /news?topicIndex=8&bbcCurrentKey=&version=4", request);
			} else {
				// For topic 0 the split gives the path with topicIndex, then two keys, then the
				// version; the two middle keys are gathered from both requests.
				final String[] parameters = request.split("&");
				assertEquals("GET /news?topicIndex=0", parameters[0]);
				assertEquals("version=4", parameters[3]);
				keys.add(parameters[1]);
				keys.add(parameters[2]);
			}
		}
		// Sorting removes any dependence on which request carried which pair, so the four keys
		// show that each source was asked for once.
		Collections.sort(keys);
		assertEquals(asList("citiCurrentKey=", "ghanawebCurrentKey=", "joyCurrentKey=", "peaceCurrentKey="), keys);
	}

	@Test
	public void anUpdateInProgressDropsAnotherAndABadReplySendsTheNoNetworkMessage() throws Exception {
		// The latch holds back the recorder's reply, which keeps the first update open.
		recorder.gate = new CountDownLatch(1);
		System.setProperty("newsUrl", recorder.url("/news"));
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		activity.getNewsFragmentManager().updateNews(8);
		waitUntil(() -> recorder.requests.size() == 1);
		// A second update for the same topic is dropped while the first one waits, so after 300 ms
		// only one request is logged.
		activity.getNewsFragmentManager().updateNews(8);
		Thread.sleep(300);
		assertEquals(1, recorder.requests.size());

		// Once the reply is released it is treated as bad and the no-network toast appears; a
		// later update is then sent, so the finished one no longer blocks it.
		recorder.gate.countDown();
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no network connection"));
		activity.getNewsFragmentManager().updateNews(8);
		waitUntil(() -> recorder.requests.size() == 2);
	}
}
