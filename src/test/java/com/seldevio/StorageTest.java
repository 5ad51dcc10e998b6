/*
 * Covers three kinds of storage: the bitmaps ImageLoader downloads and keeps for ImageViewSpinner,
 * DiskLruAdapterCache entries on disk across instances, and the Parcel form of NewsItemsSnapshot.
 * The image test copies the sample images into the shared test folder and requests them at the
 * newsUrl address, with /news swapped for a file name. It later stops the server to show which
 * images need no download.
 */
package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;

import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.newsfeed.NewsItem;
import com.seldevio.newsfeed.NewsItemsSnapshot;
import com.seldevio.newsfeed.NewsSource;
import com.seldevio.storage.DiskLruAdapterCache;
import com.seldevio.storage.DownloadListener;
import com.seldevio.storage.ImageLoader;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app keeps: downloaded images, the news cache on disk, and the stories a pager is handed.
 */
public class StorageTest extends AppTest {
	/**
	 * The Robolectric application context, used by the loaders and caches each test builds.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void anImageIsDownloadedForTheUrlAViewWasLastGivenAndKeptAndAFailedLoadShowsAsLoading() throws Exception {
		for (final String image : asList("red.png", "blue.png")) {
			Files.copy(Paths.get("stubs/newsserver", image), folder.getRoot().toPath().resolve(image));
		}
		final String red = System.getProperty("newsUrl").replace("/news", "/red.png");
		final String blue = System.getProperty("newsUrl").replace("/news", "/blue.png");
		final ImageLoader loader = new ImageLoader(context);
		final ImageViewSpinner spinner = new ImageViewSpinner(context);
		// Both calls go to one spinner; both URLs are downloaded, but the spinner must end up
		// showing the bitmap of the blue URL, the one given last.
		loader.displayImage(spinner, red);
		loader.displayImage(spinner, blue);
		waitUntil(() -> loader.getBitmap(red, true) != null && loader.getBitmap(blue, true) != null);
		// As the checks here read them, child 1 holds the image and child 0 the loading view.
		waitUntil(() -> spinner.getChildAt(1).getVisibility() == View.VISIBLE);
		assertSame(loader.getBitmap(blue, true),
				((BitmapDrawable) ((ImageView) spinner.getChildAt(1)).getDrawable()).getBitmap());

		// With the server down, a new loader still returns red, so the bitmap outlives the loader
		// that fetched it.
		server.stop();
		assertNotNull(new ImageLoader(context).getBitmap(red, true));
		final List<Exception> failures = new ArrayList<Exception>();
		final ImageViewSpinner failed = new ImageViewSpinner(context);
		failed.setDownloadListener(new DownloadListener() {
			@Override
			public void downloadSuccessful(final String localFilePath) {
			}

			@Override
			public void downloadfail(final Exception exception) {
				failures.add(exception);
			}
		});
		// green.png was never copied and the server is stopped, so the load fails once through
		// downloadfail and child 0, the loading view, stays shown.
		loader.displayImage(failed, System.getProperty("newsUrl").replace("/news", "/green.png"));
		waitUntil(() -> failures.size() == 1);
		assertEquals(View.VISIBLE, failed.getChildAt(0).getVisibility());
	}

	@Test
	public void theNewsCacheOnDiskOutlivesItsInstanceDropsWhatCannotBeStoredAndDeletesAKey() {
		// Closing writes the entry out, and a new instance on the same context reads it back.
		final DiskLruAdapterCache cache = new DiskLruAdapterCache(context);
		cache.put("news", new ArrayList<String>(asList("story")));
		cache.close();

		final DiskLruAdapterCache reopened = new DiskLruAdapterCache(context);
		assertEquals(asList("story"), reopened.getAdapterData("news"));
		// A Thread cannot be serialized, so the put is dropped without an exception and both reads
		// find nothing.
		reopened.put("thread", new Thread());
		assertFalse(reopened.containsKey("thread"));
		assertNull(reopened.getAdapterData("thread"));
		reopened.deleteIfKeyExists("news");
		assertFalse(reopened.containsKey("news"));
	}

	@Test
	public void aSnapshotOfStoriesComesBackWholeThroughAParcel() {
		final NewsItem story = new NewsItem("http://news.example/1");
		story.setTitle("Story");
		story.setDateTime(1000);
		story.setSource(NewsSource.CITI);
		final Parcel parcel = Parcel.obtain();
		new NewsItemsSnapshot(asList(story)).writeToParcel(parcel, 0);
		// The parcel must be rewound to the start before the CREATOR reads what writeToParcel
		// wrote.
		parcel.setDataPosition(0);
		final NewsItem copy = NewsItemsSnapshot.CREATOR.createFromParcel(parcel).getNewsToDisplay().get(0);
		// Equality is not the only check: the title, time and source are also compared one by one.
		assertEquals(story, copy);
		assertEquals("Story", copy.getTitle());
		assertEquals(1000L, (long) copy.getDateTime());
		assertEquals(NewsSource.CITI, copy.getNewsSource());
	}
}
