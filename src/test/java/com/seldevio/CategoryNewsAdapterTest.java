package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldevio.activity.MainActivity;
import com.seldevio.newsfeed.CategoryNewsAdapter;
import com.seldevio.newsfeed.NewsAdapter;
import com.seldevio.newsfeed.NewsCache;
import com.seldevio.newsfeed.NewsFragmentsManager;
import com.seldevio.newsfeed.NewsItem;
import com.seldevio.newsfeed.NewsSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rules a topic's news rests on: merging a feed, storing it, and the update dialog it raises.
 */
public class CategoryNewsAdapterTest extends AppTest {

	@Test
	public void aFeedOfTheSameOrAnOlderCacheVersionIsMergedByUrlAndANewerOneReplacesItNewestFirst() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		final NewsAdapter adapter = activity.getNewsFragmentManager().getNewsAdapter(0);
		adapter.addFeed(asList(cache(NewsSource.SELDEVIO, item("a", 1), item("b", 2)), cache(NewsSource.CITI, item("c", 3))),
				1019, 7);
		assertEquals(asList("c", "b", "a"), urls(adapter));

		adapter.addFeed(asList(cache(NewsSource.SELDEVIO, item("b", 5), item("d", 4))), 1019, 6);
		assertEquals(asList("b", "d", "c", "a"), urls(adapter));
		assertEquals("key", adapter.getcurrentRequestKey(NewsSource.SELDEVIO));

		adapter.addFeed(asList(cache(NewsSource.SELDEVIO, item("e", 0))), 1019, 8);
		assertEquals(asList("c", "e"), urls(adapter));
	}

	@Test
	public void storedNewsKeepsAHundredASourceAndNewsOfAnOlderCacheVersionIsDropped() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		final NewsItem[] items = new NewsItem[150];
		for (int i = 0; i < items.length; i++) {
			items[i] = item("story" + i, i);
		}
		activity.getNewsFragmentManager().getNewsAdapter(0).addFeed(asList(cache(NewsSource.PEACEFM, items)), 1019, 7);
		activity.getNewsFragmentManager().getNewsAdapter(0).storeData();
		assertEquals(100, new CategoryNewsAdapter(0, activity).getCount());

		activity.getAdapterCache().put("newsadaptercacheversionkeyversion50", 6);
		assertEquals(0, new CategoryNewsAdapter(0, activity).getCount());
		assertFalse(activity.getAdapterCache().containsKey("newsadapterversion50"));
	}

	@Test
	public void theUpdateDialogShowsOncePerResumeAndNeverForAfrica() {
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final NewsFragmentsManager manager = controller.get().getNewsFragmentManager();
		manager.getNewsAdapter(8).noUpdates(1020);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		manager.getNewsAdapter(0).noUpdates(1020);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

		ShadowAlertDialog.reset();
		manager.getNewsAdapter(1).noUpdates(1020);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		controller.pause().resume();
		manager.getNewsAdapter(1).noUpdates(1020);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private static NewsItem item(final String url, final long dateTime) {
		final NewsItem item = new NewsItem(url);
		item.setDateTime(dateTime);
		return item;
	}

	private static NewsCache cache(final NewsSource source, final NewsItem... items) {
		for (final NewsItem item : items) {
			item.setSource(source);
		}
		return new NewsCache(source, new ArrayList<NewsItem>(asList(items)), "key");
	}

	private static List<String> urls(final NewsAdapter adapter) {
		shadowOf(Looper.getMainLooper()).idle();
		final List<String> urls = new ArrayList<String>();
		for (int position = 0; position < adapter.getCount(); position++) {
			urls.add(((NewsItem) adapter.getItem(position)).getUrl());
		}
		return urls;
	}
}
