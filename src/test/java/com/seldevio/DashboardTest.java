package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.seldevio.activity.InterstitialAdListener;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's refreshes, its dialogs, its offline cache, the server's
 * timings and the interstitial ads, with the interstitials' rule across a rotation.
 */
public class DashboardTest extends AppTest {

	@Test
	public void menuRefreshBringsEachTopicsNewsFromTheEnabledSourcesNewestFirst() throws Exception {
		writeData(1019, record(0, "SELDEVIO", 1000, "Joy one", ""), record(8, "BBC", 500, "Africa zero", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> tileTitles(activity, 0).size() == 1 && tileTitles(activity, 8).size() == 1);

		writeData(1019, record(0, "SELDEVIO", 1000, "Joy one", ""), record(0, "CITI_FM", 3000, "Citi three", ""),
				record(0, "PEACEFM", 2000, "Peace two", ""), record(0, "BBC", 4000, "BBC not asked", ""),
				record(8, "BBC", 500, "Africa zero", ""), record(8, "BBC", 5000, "Africa five", ""),
				record(8, "SELDEVIO", 6000, "Joy not asked", ""));
		// A press while the automatic update still waits for a reply is dropped, so it is pressed until it takes.
		waitUntil(() -> shadowOf(activity).clickMenuItem(R.id.refresh) && tileTitles(activity, 0).size() == 3
				&& tileTitles(activity, 8).size() == 2);
		assertEquals(asList("Citi three", "Peace two", "Joy one"), tileTitles(activity, 0));
		assertEquals(asList("Africa five", "Africa zero"), tileTitles(activity, 8));

		server.stop();
		shadowOf(activity).clickMenuItem(R.id.refresh);
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("no network connection"));
	}

	@Test
	public void aTopicsRefreshButtonUpdatesThatTopicAlone() throws Exception {
		writeData(1019, record(1, "GHANAWEB", 1000, "Politics one", ""), record(8, "BBC", 500, "Africa zero", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> tileTitles(activity, 1).size() == 1 && tileTitles(activity, 8).size() == 1);

		writeData(1019, record(1, "GHANAWEB", 1000, "Politics one", ""), record(1, "CITI_FM", 2000, "Politics two", ""),
				record(8, "BBC", 500, "Africa zero", ""), record(8, "BBC", 3000, "Africa three", ""));
		waitUntil(() -> dashboardView(activity, 2).findViewById(R.id.btnRefresh).performClick()
				&& tileTitles(activity, 1).size() == 2);
		assertEquals(asList("Politics two", "Politics one"), tileTitles(activity, 1));
		assertEquals(asList("Africa zero"), tileTitles(activity, 8));
		assertEquals(View.GONE, dashboardView(activity, 18).findViewById(R.id.btnRefresh).getVisibility());
	}

	@Test
	public void aNewerAppVersionFromTheServerShowsTheUpdateDialogThatOpensTheStore() throws Exception {
		writeData(1020, record(0, "SELDEVIO", 1000, "Ghana one", ""));
		final MainActivity activity = launch().get();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.update_app_dialog_title), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.seldevio.activity",
				shadowOf(activity).getNextStartedActivity().getData().toString());
	}

	@Test
	public void fromTheFifthDashboardTheRateDialogAsksUntilYesOpensTheStore() throws Exception {
		for (int display = 1; display <= 4; display++) {
			launch().pause().stop().destroy();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		final MainActivity activity = launch().get();
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate_app_dialog_title), shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.seldevio.activity",
				shadowOf(activity).getNextStartedActivity().getData().toString());
		ShadowAlertDialog.reset();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void eachTopicsNewsIsStoredOnPauseAndShownAtTheNextStart() throws Exception {
		writeData(1019, record(0, "SELDEVIO", 1000, "Kept story", ""));
		final ActivityController<MainActivity> controller = launch();
		waitUntil(() -> tileTitles(controller.get(), 0).size() == 1);
		controller.pause().stop().destroy();

		server.stop();
		assertEquals(asList("Kept story"), tileTitles(launch().get(), 0));
	}

	@Test
	public void theServersIntervalsForAutoUpdatesAndInterstitialsTakeEffect() throws Exception {
		writeData(1019, 0, 1000, record(0, "SELDEVIO", 1000, "First", ""));
		final ActivityController<MainActivity> controller = launch();
		final MainActivity activity = controller.get();
		waitUntil(() -> tileTitles(activity, 0).size() == 1);

		navigateThreeTimes(activity);
		assertEquals(2, shownInterstitials());

		writeData(1019, 0, 1000, record(0, "SELDEVIO", 1000, "First", ""), record(0, "CITI_FM", 2000, "Second", ""));
		Thread.sleep(1100);
		controller.stop().restart();
		waitUntil(() -> tileTitles(activity, 0).size() == 2);
	}

	@Test
	public void anInterstitialLoadedAtStartShowsOnANavigationOncePerInterval() throws Exception {
		navigateThreeTimes(launch().get());
		assertEquals(1, shownInterstitials());
	}

	@Test
	public void afterARotationTheInterstitialIntervalCountsFromWhenTheStateWasSaved() throws Exception {
		final ActivityController<MainActivity> controller = launch();
		controller.recreate();
		dashboardView(controller.get(), 0).findViewById(R.id.btnList).performClick();
		waitForInterstitial();
		assertEquals(0, shownInterstitials());
	}

	/** Opens a topic list, goes back and opens it again, letting any interstitial show after each. */
	private static void navigateThreeTimes(final MainActivity activity) throws Exception {
		dashboardView(activity, 0).findViewById(R.id.btnList).performClick();
		waitForInterstitial();
		activity.onBackPressed();
		waitForInterstitial();
		dashboardView(activity, 0).findViewById(R.id.btnList).performClick();
		waitForInterstitial();
	}

	private static void waitForInterstitial() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(InterstitialAdListener.DELAY_TO_ALLOW_NEWS_VIEWER_TO_BE_LOADED + 300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int shownInterstitials() {
		return ShadowLog.getLogsForTag("Ads").size();
	}
}
