/*
 * Fetches fresh news for one adapter's topic and pushes it into that adapter. updateNews runs on
 * the activity's executor, allows one update at a time through an atomic flag, and sends one
 * binary request per pair of sources. Each reply or error comes back through the
 * HttpServerMessaging listener methods, which count it, parse protobuf or JSON into NewsCache
 * lists for the adapter, and then tell the UpdateListener. When the reply count reaches the
 * request count, the flag clears and a new update may start. Replies also carry the ad and
 * auto-update intervals, which are passed on to the activity.
 */
package com.seldevio.newsfeed;

import android.util.Log;

import com.seldevio.activity.InterstitialAdListener;
import com.seldevio.activity.MainActivity;
import com.seldevio.http.HttpServerMessaging;
import com.seldevio.impl.Utility;
import com.vellario.owusu.news.proto.NewsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUpdater implements HttpServerMessaging.HttpServerMessageListener, HttpServerMessaging.BinaryHttpServerMessageListener
{
	private final static String NEWS_URL = "http://news-api.example/mobileappapi/news";
	private final static int URL_VERSION = 4;
	/**
	 * Set when an update starts and cleared only in responseReeceived, once every request of that
	 * update has answered.
	 */
	private final AtomicBoolean updateInProgress = new AtomicBoolean(false);
	private final MainActivity activity;
	private final NewsAdapter adapter;
	private UpdateListener listener;
	/**
	 * Set on the executor thread in updateNews and compared under the lock in responseReeceived;
	 * both counters return to 0 when an update completes.
	 */
	private int numbeOfRequests = 0;
	private int numberOfResponses = 0;
	/**
	 * Send time of each request URL, from System.nanoTime().
	 */
	private Map<String, Long> times = new HashMap<String, Long>();
	private static final String JSON_APP_VERSION = "appVersion";
	private static final String CACHE_VERSION = "cacheVersion";
	private static final String INTERSTITIAL_AD_ELASPED_TIME = "interstitialAdElaspedTime";
	private static final String MAX_ELASPED_TIME_FOR_AUTO_UPDATE = "maxElaspedTimeForAutoUpdate";

	public NewsUpdater(MainActivity activity, final NewsAdapter adapter)
	{
		this.adapter = adapter;
		this.activity = activity;
	}

	public void setUpdateListener(UpdateListener listener)
	{
		this.listener = listener;
	}

	public void updateNews()
	{
		activity.getExecutorService().execute(new Runnable()
		{
			@Override
			public void run()
			{
				// Only the caller that flips the flag from false to true sends requests; any other
				// caller logs and returns.
				if (updateInProgress.compareAndSet(false, true))
				{
					final int topicIndex = adapter.getTopicIndex();
					List<NewsSource> newsSources;
					// Topic 8 ("Africa") is served only by the BBC
					if (topicIndex == 8)
					{
						newsSources = Arrays.asList(NewsSource.BBC);
					} else
					{
						newsSources = Utility.getPreferredNewsSources(activity);
					}

					// The random order decides which sources share a request; with three sources,
					// one request carries two of them and the other carries the third.
					Collections.shuffle(newsSources);

					// Each request asks for at most two sources. All requests are counted before the
					// first is sent, so that no early reply finds the count short.
					numbeOfRequests = (newsSources.size() + 1) / 2;
					// With five sources, i takes 0, 2 and 4, giving (5 + 1) / 2 = 3 requests; the
					// last pairs index 4 with index 5, which constructRequest turns into an empty
					// string.
					for (int i = 0; i < newsSources.size(); i += 2)
					{
						String requestData = constructRequest(newsSources, i);
						requestData += constructRequest(newsSources, (i + 1));
						// The system property newsUrl points the app at another server. E.g.
						// NEWS_URL?topicIndex=2&citiCurrentKey=<key>&bbcCurrentKey=<key>&version=4.
						final String requestUrl = System.getProperty("newsUrl", NEWS_URL) + "?topicIndex=" + topicIndex + requestData + "&version=" + URL_VERSION;
						times.put(requestUrl, System.nanoTime());
						HttpServerMessaging.makeBinaryRequest(requestUrl, NewsUpdater.this);
					}
				} else
				{
					Log.w("Updater", "Not updating because update is already in progress");
				}
			}
		});
	}

	/**
	 * Called once per reply, not once per update: with three requests, updateSuccessful can fire
	 * three times.
	 */
	interface UpdateListener
	{

		void updateSuccessful();

		void errorOccured();
	}

	@Override
	public void onEntityRetrieved(String url, byte[] entity)
	{
		// Counted before parsing, so every reply moves the update toward completion.
		responseReeceived();
		retrieveFeedsAsProtoBuf(url, entity);
		// Reached even when parsing failed, because retrieveFeedsAsProtoBuf catches every
		// Throwable itself and has already sent the error message.
		if (listener != null)
		{
			listener.updateSuccessful();
		}
	}

	@Override
	public void onEntityRetrieved(String url, String entity)
	{
		responseReeceived();
		retrieveFeedsAsJSON(url, entity);
		if (listener != null)
		{
			listener.updateSuccessful();
		}
	}

	@Override
	public void onErrorOccured(String url, Throwable exception)
	{
		Log.e("Updater", "An error occurred in trying to retrieve all news data");
		// An error counts as a response, so a failed request still lets updateInProgress clear.
		responseReeceived();
		activity.sendErrorMessage();
		if (listener != null)
		{
			listener.errorOccured();
		}
	}

	private void retrieveFeedsAsProtoBuf(String url, byte[] entity)
	{
		try
		{
			// Each NewsList in the payload becomes a NewsCache. Empty ones are dropped, and if
			// none remain the adapter is told only the app version.
			NewsProto.NewsPayload payload = NewsProto.NewsPayload.parseFrom(entity);
			final Date lastUpdateDate = new Date();
			final int currentAppVersion = payload.getAppVersion();
			final int cacheVersion = payload.getCacheVersion();
			final long interstitialAdElaspedTime = payload.getInterstitialAdElaspedTime();
			final long maxElaspedTimeForAutoUpdate = payload.getMaxElaspedTimeForAutoUpdate();
			final List<NewsCache> allRetrievedNews = new ArrayList<NewsCache>();
			for (NewsProto.NewsList newsList : payload.getNewsList())
			{
				NewsCache retrievedNews = ProtobufUtil.retrieveNews(lastUpdateDate, newsList);
				if (!retrievedNews.isEmpty())
				{
					allRetrievedNews.add(retrievedNews);
				}
			}

			if (allRetrievedNews.isEmpty())
			{
				adapter.noUpdates(currentAppVersion);
			} else
			{
				adapter.addFeed(allRetrievedNews, currentAppVersion, cacheVersion);
			}
			// Applied whether or not any news arrived.
			activity.setIntersistialAdElapsedTime(interstitialAdElaspedTime);
			activity.setMaxElaspedTimeForAutoUpdate(maxElaspedTimeForAutoUpdate);
		} catch (Throwable ex)
		{
			activity.sendErrorMessage();
			Log.e("JOY", "An error occurred in creating feeds for topic: " + url, ex);
		}
	}

	private void retrieveFeedsAsJSON(String url, String entity)
	{
		try
		{
			final JSONObject jsonObject = new JSONObject(entity);
			// A JSON reply without cacheVersion is skipped entirely: no adapter call, no interval
			// change and no error message.
			if (jsonObject.has(CACHE_VERSION))
			{
				final Date lastUpdateDate = new Date();
				// appVersion is required, since getInt throws into the catch below; cacheVersion
				// falls back to 0, and the two intervals fall back to their defaults.
				final int currentAppVersion = jsonObject.getInt(JSON_APP_VERSION);
				final int cacheVersion = jsonObject.optInt(CACHE_VERSION);
				final long interstitialAdElaspedTime = jsonObject.optLong(INTERSTITIAL_AD_ELASPED_TIME, InterstitialAdListener.DEFAULT_MAX_ELAPSED_TIME_FOR_SHOWING_ADS);
				final long maxElaspedTimeForAutoUpdate = jsonObject.optLong(MAX_ELASPED_TIME_FOR_AUTO_UPDATE, NewsFragmentsManager.DEFAULT_MAX_ELAPSED_TIME_FOR_AUTO_UPDATE);
				// JSON replies are read for all five sources, whatever was requested; a source
				// with no items yields an empty cache, which is dropped.
				final List<NewsSource> newsSources = Arrays.asList(NewsSource.GHANAWEB, NewsSource.CITI, NewsSource.SELDEVIO, NewsSource.PEACEFM, NewsSource.BBC);
				final List<NewsCache> allRetrievedNews = new ArrayList<NewsCache>();
				for (NewsSource newsSource : newsSources)
				{
					NewsCache retrievedNews = retrieveNews(newsSource, jsonObject, lastUpdateDate);
					if (!retrievedNews.isEmpty())
					{
						allRetrievedNews.add(retrievedNews);
					}
				}

				if (allRetrievedNews.isEmpty())
				{
					adapter.noUpdates(currentAppVersion);
				} else
				{
					adapter.addFeed(allRetrievedNews, currentAppVersion, cacheVersion);
				}
				activity.setIntersistialAdElapsedTime(interstitialAdElaspedTime);
				activity.setMaxElaspedTimeForAutoUpdate(maxElaspedTimeForAutoUpdate);
			}
		} catch (Throwable e)
		{
			activity.sendErrorMessage();
		}
	}

	private NewsCache retrieveNews(NewsSource source, final JSONObject jsonObject, Date updateDate) throws JSONException
	{
		final List<NewsItem> newNewsItems = new ArrayList<NewsItem>();
		// optJSONArray returns null when the key is missing or not an array, which yields an empty
		// cache with an empty request key.
		final JSONArray latestNews = jsonObject.optJSONArray(source.getNewsJsonKey());
		NewsCache cache;
		if (latestNews == null)
		{
			cache = new NewsCache(source, newNewsItems, "");
		} else
		{
			for (int i = 0; i < latestNews.length(); i++)
			{
				// Every field is required: one missing field throws JSONException, which ends the
				// whole reply in the catch of retrieveFeedsAsJSON.
				JSONObject jsonFeed = latestNews.getJSONObject(i);

				final String feedUrl = jsonFeed.getString("url");
				final String updateTime = jsonFeed.getString("updateTime");
				final NewsItem currentFeed = new NewsItem();

				currentFeed.setTitle(jsonFeed.getString("title"));
				final String dateInfo = jsonFeed.getString("dateInformation");
				currentFeed.setSource(source);
				currentFeed.setUpdateTime(updateTime);
				currentFeed.setUrl(feedUrl);
				currentFeed.setDescription(jsonFeed.getString("description"));
				currentFeed.setDateTime(jsonFeed.getLong("dateTime"));
				currentFeed.setThumbnailUrl(jsonFeed.getString("thumbNailUrl"));
				currentFeed.setNewsItem(jsonFeed.getString("newsItem"));
				currentFeed.setPublishedDateInfo(dateInfo);
				currentFeed.setAuthorInfo(jsonFeed.getString("authorInformation"));
				currentFeed.setRetrievedDateTime(updateDate);
				newNewsItems.add(currentFeed);
			}
			// An absent key becomes an empty string and is stored with this source's items.
			final String reqKey = jsonObject.optString(source.getCurrentKey(), "");
			cache = new NewsCache(source, newNewsItems, reqKey);
		}
		return cache;
	}

	/**
	 * Synchronized so that concurrent replies each count once; with 3 requests, the third call
	 * resets both counters and clears updateInProgress.
	 */
	private synchronized void responseReeceived()
	{
		numberOfResponses++;
		if (numberOfResponses == numbeOfRequests)
		{
			updateInProgress.set(false);
			numbeOfRequests = 0;
			numberOfResponses = 0;
		}
	}

	private String constructRequest(List<NewsSource> newsSources, int index)
	{
		String s = "";
		// An index past the end, as for an odd last source, gives an empty string; otherwise the
		// result is, for example, "&bbcCurrentKey=" followed by the adapter's key for BBC.
		if (index < newsSources.size())
		{
			NewsSource source = newsSources.get(index);
			final String currentRequestKey = adapter.getcurrentRequestKey(source);
			s = "&" + source.getCurrentKey() + "=" + currentRequestKey;
		}
		return s;
	}
}
