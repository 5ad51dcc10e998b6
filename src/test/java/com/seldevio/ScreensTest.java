package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.common.io.ByteStreams;
import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.newsfeed.NewsItem;
import com.seldevio.preferences.PrefrencesAndSettings;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A topic's list, a story, the news websites, the settings, About,
 * navigation with its state across a rotation, and analytics.
 */
public class ScreensTest extends AppTest {

	@Test
	public void aTopicsListShowsItsNewsNewestFirstAndLoadsWhenPulledDown() throws Exception {
		writeData(1019, record(2, "SELDEVIO", 1000, "Cocoa price", ""), record(2, "CITI_FM", 2000, "Cedi holds", ""));
		final MainActivity activity = launch().get();
		openList(activity, 2);
		assertEquals("Business", activity.getSupportActionBar().getTitle());
		final ListView list = (ListView) activity.findViewById(R.id.feeds_listView);
		final View progressBar = activity.findViewById(R.id.newsProgressBar);
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		waitUntil(() -> list.getVisibility() == View.VISIBLE && progressBar.getVisibility() == View.GONE
				&& list.getCount() == 3);
		final View first = list.getAdapter().getView(1, null, list);
		assertEquals("Cedi holds", text(first, R.id.txtSummary));
		assertEquals("About Cedi holds", text(first, R.id.details));
		assertEquals("Dec 17", text(first, R.id.txtNewsDate));
		assertEquals("Source: http://www.citifmonline.com", text(first, R.id.txtSource));
		assertEquals("Cedi holds", ((NewsItem) list.getItemAtPosition(1)).getTitle());
		assertEquals(R.drawable.list_view_background_style, shadowOf(first.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.list_view_background_darker_style,
				shadowOf(list.getAdapter().getView(2, null, list).getBackground()).getCreatedFromResId());

		writeData(1019, record(2, "SELDEVIO", 1000, "Cocoa price", ""), record(2, "CITI_FM", 2000, "Cedi holds", ""),
				record(2, "PEACEFM", 3000, "Gold exports", ""));
		final TextView header = (TextView) list.getAdapter().getView(0, null, list);
		final String tapLabel = header.getText().toString();
		pullDown(list);
		assertTrue(!tapLabel.equals(header.getText().toString()));
		waitUntil(() -> list.getCount() == 4 && tapLabel.equals(header.getText().toString()));
		assertEquals("Gold exports", text(list.getAdapter().getView(1, null, list), R.id.txtSummary));

		// A menu Refresh while the pull's replies are held leaves the list its listener: the pull ends.
		writeData(1019, record(2, "GHANAWEB", 4000, "Port expansion", ""));
		recorder.body = ByteStreams.toByteArray(
				new URL(System.getProperty("newsUrl") + "?topicIndex=2&ghanawebCurrentKey=&version=4").openStream());
		recorder.gate = new CountDownLatch(1);
		System.setProperty("newsUrl", recorder.url("/news"));
		// Pulled until the pull's own update starts, as a reply of the last one may still be due.
		waitUntil(() -> {
			pullDown(list);
			return recorder.requests.size() == 1;
		});
		shadowOf(activity).clickMenuItem(R.id.refresh);
		recorder.gate.countDown();
		waitUntil(() -> list.getCount() == 5 && tapLabel.equals(header.getText().toString()));
		assertEquals("Port expansion", text(list.getAdapter().getView(1, null, list), R.id.txtSummary));
	}

	@Test
	public void aTileOrAListRowOpensThePagerAtThatStoryWithItsDetailsAndShare() throws Exception {
		Files.copy(Paths.get("stubs/newsserver/red.png"), folder.getRoot().toPath().resolve("red.png"));
		writeData(1019, record(0, "SELDEVIO", 3000, "Third", "red.png"), record(0, "CITI_FM", 2000, "Second", ""),
				record(0, "PEACEFM", 1000, "First", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> tileTitles(activity, 0).size() == 3);

		dashboardView(activity, 1).findViewById(R.id.tileLayout2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", pager.getAdapter().getPageTitle(1));
		View story = currentPage(activity).getView();
		assertEquals("Second", text(story, R.id.txtTitle));
		assertEquals("About Second", text(story, R.id.summaryDetails));
		assertTrue(text(story, R.id.txtNewsDate).contains("Dec 17"));
		assertTrue(text(story, R.id.txtNewsDate).contains("Reporter"));
		assertTrue(text(story, R.id.txtCopyRight).contains("http://www.citifmonline.com"));
		assertEquals("Source", text(story, R.id.txtSourceLink).trim());
		final WebView webView = (WebView) story.findViewById(R.id.webNewsDetails);
		assertEquals("<p>Second in full.</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
		final SeekBar textSize = (SeekBar) story.findViewById(R.id.textSizeSeekBar);
		assertEquals(200, textSize.getProgress());
		assertEquals(200, webView.getSettings().getTextZoom());

		story.findViewById(R.id.shareButton).performClick();
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Shared from Ghana Online App: Second", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Second in full."));

		activity.onBackPressed();
		openList(activity, 0);
		final ListView list = (ListView) activity.findViewById(R.id.feeds_listView);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		story = currentPage(activity).getView();
		assertEquals("Third", text(story, R.id.txtTitle));
		final ImageViewSpinner thumbnail = (ImageViewSpinner) story.findViewById(R.id.thumbNail);
		waitUntil(() -> thumbnail.getChildAt(1).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theNewsWebsitesAreListedWithTheirBannersAndOpenInAWebPage() throws Exception {
		final MainActivity activity = launch().get();
		assertEquals(asList("Business & Financial Times", "Chronicles", "Daily Graphic", "Daily Guide", "Ghana Soccer",
				"Ghanaian Times", "Vibe Ghana"), tileTitles(activity, 9));
		final ImageViewSpinner tile = (ImageViewSpinner) dashboardView(activity, 19).findViewById(R.id.imageSpinner1);
		assertEquals(R.drawable.bft_logo_tile, shadowOf(((ImageView) tile.getChildAt(1)).getDrawable()).getCreatedFromResId());

		openList(activity, 9);
		final ListView list = (ListView) activity.findViewById(R.id.feeds_listView);
		assertEquals(8, list.getCount());
		final TextView header = (TextView) list.getAdapter().getView(0, null, list);
		final String tapLabel = header.getText().toString();
		pullDown(list);
		waitUntil(() -> tapLabel.equals(header.getText().toString()));
		final ImageView banner = (ImageView) list.getAdapter().getView(3, null, list).findViewById(R.id.thumbNail);
		assertEquals(R.drawable.dialygraphic_logo, shadowOf(banner.getDrawable()).getCreatedFromResId());
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Daily Graphic", activity.getSupportActionBar().getTitle());
		final View page = currentPage(activity).getView();
		final WebView webView = (WebView) page.findViewById(R.id.webNewsDetails);
		assertEquals("http://graphic.com.gh", shadowOf(webView).getLastLoadedUrl());
		final ProgressBar progressBar = (ProgressBar) page.findViewById(R.id.progBar);
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(40, progressBar.getProgress());
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progressBar.getVisibility());
		webView.loadUrl("http://graphic.com.gh/followed-link");
		page.findViewById(R.id.refreshButton).performClick();
		assertEquals("http://graphic.com.gh", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void settingsChangeTheSourcesTheTilesAndClearTheNewsCache() throws Exception {
		writeData(1019, record(0, "SELDEVIO", 3000, "Joy three", ""), record(0, "CITI_FM", 2000, "Citi two", ""),
				record(0, "PEACEFM", 1000, "Peace one", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> tileTitles(activity, 0).size() == 3);
		final PrefrencesAndSettings settings = openSettings(activity);

		click(settings, "pref_key_seldevio_news_source");
		assertEquals(asList("Citi two", "Peace one"), tileTitles(activity, 0));
		assertEquals(2, activity.getNewsFragmentManager().getNewsAdapter(0).getCount());
		((ListPreference) settings.findPreference("prefTilesSize")).setValue("1");
		assertEquals(asList("Citi two"), tileTitles(activity, 0));
		click(settings, "prefClearNewsCache");
		((AlertDialog) ((DialogPreference) settings.findPreference("prefClearNewsCache")).getDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(asList(), tileTitles(activity, 0));
	}

	@Test
	public void newsViewerSettingsReachTheStory() throws Exception {
		writeData(1019, record(0, "SELDEVIO", 1000, "Story", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> tileTitles(activity, 0).size() == 1);
		dashboardView(activity, 1).findViewById(R.id.tileLayout1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final PrefrencesAndSettings settings = openSettings(activity);

		((ListPreference) settings.findPreference("prefNewsTextSize2")).setValue("300");
		final View story = currentPage(activity).getView();
		assertEquals(300, ((SeekBar) story.findViewById(R.id.textSizeSeekBar)).getProgress());
		assertEquals(300, ((WebView) story.findViewById(R.id.webNewsDetails)).getSettings().getTextZoom());
		click(settings, "pref_key_show_images_in_news_viewer");
		click(settings, "pref_key_enable_zoom_control_in_news_viewer");
		activity.onBackPressed();
		dashboardView(activity, 1).findViewById(R.id.tileLayout1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final WebSettings webSettings = ((WebView) currentPage(activity).getView().findViewById(R.id.webNewsDetails))
				.getSettings();
		assertFalse(webSettings.getLoadsImagesAutomatically());
		assertFalse(webSettings.getBuiltInZoomControls());
	}

	@Test
	public void eachScreenSendsAScreenViewAndAnUncaughtExceptionIsReportedOnce() throws Exception {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		final List<Throwable> passedOn = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn.add(throwable));
		try {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putBoolean("pref_key_citi_news_source", false).commit();
			final MainActivity activity = launch().get();
			openList(activity, 3);
			assertTrue(analyticsHits().contains("&cd=Dashboard: [JOY FM, PEACE FM, GHANA WEB]"));
			assertTrue(analyticsHits().contains("&cd=News List: [JOY FM, PEACE FM, GHANA WEB] Index: 3"));

			final Thread worker = new Thread(() -> {
				throw new IllegalStateException("broken");
			}, "worker");
			worker.start();
			worker.join();
			final String hits = analyticsHits();
			assertEquals(1, hits.split("&t=exception").length - 1);
			assertTrue(hits.contains("&exd=Th: worker, Ex: java.lang.IllegalStateException: broken"));
			assertTrue(hits.contains("at com.seldevio.ScreensTest"));
			assertEquals(1, passedOn.size());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}

	@Test
	public void aboutShowsADialog() throws Exception {
		final MainActivity activity = launch().get();
		shadowOf(activity).clickMenuItem(R.id.about);
		assertEquals(activity.getString(R.string.about_app_title),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(activity.getString(R.string.about_menu_item),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void backAndUpCloseTheTopScreenAndARotationKeepsWhatIsShown() throws Exception {
		writeData(1019, record(0, "SELDEVIO", 2000, "Second", ""), record(0, "CITI_FM", 1000, "First", ""));
		final ActivityController<MainActivity> controller = launch();
		waitUntil(() -> tileTitles(controller.get(), 0).size() == 2);
		openList(controller.get(), 2);
		assertEquals("Business", controller.get().getSupportActionBar().getTitle());
		controller.get().onSupportNavigateUp();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(controller.get().getString(R.string.app_name), controller.get().getSupportActionBar().getTitle());

		openList(controller.get(), 2);
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Business", controller.get().getSupportActionBar().getTitle());
		assertTrue(controller.get().findViewById(R.id.feeds_listView).isShown());
		controller.get().onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(controller.get().getString(R.string.app_name), controller.get().getSupportActionBar().getTitle());

		waitUntil(() -> tileTitles(controller.get(), 0).size() == 2);
		dashboardView(controller.get(), 1).findViewById(R.id.tileLayout2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
		assertEquals("First", text(currentPage(controller.get()).getView(), R.id.txtTitle));

		controller.get().onBackPressed();
		openList(controller.get(), 9);
		final ListView sites = (ListView) controller.get().findViewById(R.id.feeds_listView);
		sites.performItemClick(sites.getAdapter().getView(7, null, sites), 7, 7);
		shadowOf(Looper.getMainLooper()).idle();
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Vibe Ghana", controller.get().getSupportActionBar().getTitle());
		assertEquals("http://vibeghana.com", shadowOf((WebView) currentPage(controller.get()).getView()
				.findViewById(R.id.webNewsDetails)).getLastLoadedUrl());
	}

	private static PrefrencesAndSettings openSettings(final MainActivity activity) {
		shadowOf(activity).clickMenuItem(R.id.settings);
		return Robolectric.buildActivity(PrefrencesAndSettings.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
	}

	/** Clicks a preference as a person would. */
	@SuppressWarnings("deprecation")
	private static void click(final PrefrencesAndSettings settings, final String key) {
		settings.findPreference(key).performClick(settings.getPreferenceScreen());
	}

	private static String analyticsHits() {
		final StringBuilder hits = new StringBuilder();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			hits.append(item.msg).append('\n');
		}
		return hits.toString();
	}

	private static void pullDown(final ListView list) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 400, 0));
	}

	private static void openList(final MainActivity activity, final int topic) {
		dashboardView(activity, 2 * topic).findViewById(R.id.btnList).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
	}

	/** The page the story pager shows. */
	private static Fragment currentPage(final MainActivity activity) {
		final Fragment pagerFragment = activity.getSupportFragmentManager().findFragmentById(R.id.dashboard_layout);
		final ViewPager pager = (ViewPager) pagerFragment.getView().findViewById(R.id.pager);
		return pagerFragment.getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem());
	}

	private static String text(final View parent, final int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
