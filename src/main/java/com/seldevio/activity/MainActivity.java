/*
 * Hosts the app. It sets up the layout, the banner and interstitial ads, the dashboard fragment
 * and a NewsFragmentsManager. It routes menu actions, back-stack changes and preference changes to
 * them. onCreate builds everything in initialiseActivity, then restores the ad's last-shown time,
 * then adds or replaces the dashboard; the restore depends on the ad listener that
 * initialiseActivity creates. The image loader, adapter cache, executor and news manager are
 * handed to other classes through getters, and toast messages can be sent from any thread because
 * they are posted to the UI thread.
 */
package com.seldevio.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.seldevio.dashboard.DashboardFragment;
import com.seldevio.exceptions.UncaughtExceptionParser;
import com.seldevio.impl.Hinter;
import com.seldevio.impl.Utility;
import com.seldevio.newsfeed.NewsAdapter;
import com.seldevio.newsfeed.NewsFragmentsManager;
import com.seldevio.newsfeed.NewsListFragment;
import com.seldevio.preferences.PrefrencesAndSettings;
import com.seldevio.storage.DiskLruAdapterCache;
import com.seldevio.storage.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/***
 * Launch activity of the application
 * 
 * 
 */
public class MainActivity extends AppCompatActivity implements DialogInterface.OnClickListener,
		OnSharedPreferenceChangeListener, FragmentManager.OnBackStackChangedListener {

	/**
	 * Trace tag.
	 */
	public static final String TAG = MainActivity.class.getName();
	/**
	 * Bundle keys for the news auto-update time and the interstitial's last-shown time across
	 * recreation.
	 */
	private static final String LAST_AUTO_UPDATE_TIME = "last_auto_update_time";
	private static final String INTERS_AD_LAST_SHOWN_TIME = "inters_ad_last_shown_time";
	/**
	 * Tag under which the dashboard is added, so a dashboard the fragment manager restored can be
	 * found again by it.
	 */
	private static final String DASHBOARD_TAG = "dashboard";

	/**
	 * Compared with the number given to showUpdateDialog; only a larger incoming number triggers
	 * the update prompt.
	 */
	public static int APP_VERSION = 1019;

	private NewsFragmentsManager newsFragmentMgr = null;

	// cache for news adapters and loader for downloaded images.
	private DiskLruAdapterCache adapterCache;
	private ImageLoader imageDownloader;
	/**
	 * Set once a version check has run. It is cleared on every pause, so each return to the
	 * foreground allows one more check.
	 */
	private final AtomicBoolean performedVersionCheck = new AtomicBoolean(false);

	private Toast messageToast;
	private Hinter hinter;
	private final ExecutorService executorService = Executors.newCachedThreadPool();
	/**
	 * Set in onDestroy so that a late showUpdateDialog call opens no dialog.
	 */
	private final AtomicBoolean isActivityDestroyed = new AtomicBoolean(false);
	private DashboardFragment dashboardFragment;
	/**
	 * Extra listeners told of each preference change after this activity's own handling.
	 */
	private List<OnSharedPreferenceChangeListener> sharedPreferenceListeners = new ArrayList<OnSharedPreferenceChangeListener>();

	// Ads
	private AdView adView;
	private InterstitialAdListener adListener;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uncaught exceptions on any thread are reported once, described by UncaughtExceptionParser,
		// then handed on to the previous handler.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionReporter)) {
			final ExceptionReporter exceptionReporter = new ExceptionReporter(GoogleAnalytics.getInstance(this)
					.newTracker(R.xml.analytics), Thread.getDefaultUncaughtExceptionHandler(), getApplicationContext());
			exceptionReporter.setExceptionParser(new UncaughtExceptionParser());
			Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
		}
		MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
		final boolean replaceDashBoardFrag = initialiseActivity(savedInstanceState);
		// Must come after initialiseActivity, which creates adListener. On a fresh start the
		// bundle is null and nothing is restored.
		resetLastShownTime(savedInstanceState);
		showDashboard(replaceDashBoardFrag);
	}

	@Override
	protected void onResume() {

		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);

	}

	@Override
	protected void onDestroy() {
		try {
			if (adView != null) {
				adView.destroy();
			}
			if (isActivityDestroyed != null) {
				isActivityDestroyed.set(true);
			}
			if (adapterCache != null) {
				adapterCache.close();
			}
			super.onDestroy();
		} catch (final Exception ex) {
			// ignore
		}
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
		if (performedVersionCheck != null) {
			// Clearing the flag lets the next resume perform the version check again.
			performedVersionCheck.set(false);
		}
		if (newsFragmentMgr != null) {
			// News data is stored on every pause.
			newsFragmentMgr.storeAllData();
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The current time is saved rather than the listener's real last show. After recreation
		// the next interstitial waits a full interval from the moment of saving.
		savedInstanceState.putLong(INTERS_AD_LAST_SHOWN_TIME, System.currentTimeMillis());
		if (newsFragmentMgr != null) {
			savedInstanceState.putLong(LAST_AUTO_UPDATE_TIME, newsFragmentMgr.getLastAutoUpdateTime());
		}
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		resetLastShownTime(savedInstanceState);
	}

	@Override
	public void onBackStackChanged() {
		shouldDisplayHomeUp();
		// Every back-stack change, such as opening or closing a news list, is a chance to show an
		// interstitial; the listener's interval decides.
		showIntersAd();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (newsFragmentMgr != null) {
			// Coming back from the stopped state triggers an automatic news update.
			newsFragmentMgr.updateAllNewsAutomatically();
		}
	}

	public void refreshNews() {
		// One delayed refresh, 2000 ms from now.
		scheduleOneTimeAutomaticRefresh(2000);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Pops one screen; the back-stack listener then updates the home button and the title.
		getSupportFragmentManager().popBackStack();
		return true;
	}

	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		/**
		 * User changed news sources, so updated them and update with latest
		 * news.
		 */
		if (newsFragmentMgr != null && Utility.isNewsSourceUpdated(key)) {
			// A news-source key makes the manager reload its sources from the preferences before
			// the tiles are redrawn.
			newsFragmentMgr.newsSourcePreferenceschanged(sharedPreferences);
			updateNewsTiles();
		} else if (dashboardFragment != null && "prefTilesSize".equals(key)) {
			/**
			 * User changed size of news tiles, so update them.
			 */
			updateNewsTiles();
		} else if ("prefClearNewsCache".equals(key)) {
			/**
			 * User clears news cache.
			 */
			newsFragmentMgr.clearAllNewsData();
			updateNewsTiles();
		}

		/**
		 * Update content for additional listeners
		 */
		for (final OnSharedPreferenceChangeListener prefListener : sharedPreferenceListeners) {
			// Null entries are skipped, and an exception in one listener does not stop the rest
			// from being told.
			if (prefListener != null) {
				try {
					prefListener.onSharedPreferenceChanged(sharedPreferences, key);
				} catch (final Exception ex) {
					// ignore
				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {

		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_actions, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean handled;
		switch (item.getItemId()) {
		case R.id.refresh:
			try {
				newsFragmentMgr.updateAllNews();
				handled = true;
			} catch (final Exception ex) {
				// The item counts as handled even when the refresh throws.
				handled = true;
				// ignore
			}
			break;
		case R.id.settings:
			try {
				startActivity(new Intent(this, PrefrencesAndSettings.class));
				handled = true;
			} catch (final Exception ex) {
				handled = true;
				// ignore
			}
			break;
		case R.id.about:
			try {
				final String title = getResources().getString(R.string.about_app_title);
				final String message = getResources().getString(R.string.about_menu_item);
				Hinter.createDialog(title, message, this).show();
			} catch (final Exception ex) {
				// ignore
			}
			// The about dialog is shown, but the returned value is whatever the superclass
			// decides.
			handled = super.onOptionsItemSelected(item);
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@SuppressLint("ShowToast")
	private boolean initialiseActivity(final Bundle savedInstanceState) {

		hinter = getHinter();
		// The content view must be set before the action bar and the ad container are used.
		setContentView(R.layout.main);

		getSupportFragmentManager().addOnBackStackChangedListener(this);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#D32F2F")));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		shouldDisplayHomeUp();

		// Each guard keeps an object that already exists and creates only the missing ones.
		if (isNull(sharedPreferenceListeners)) {
			sharedPreferenceListeners = new ArrayList<OnSharedPreferenceChangeListener>();
		}

		if (isNull(imageDownloader)) {
			imageDownloader = new ImageLoader(this.getApplicationContext());
		}

		if (isNull(adapterCache)) {
			adapterCache = new DiskLruAdapterCache(this);
		}

		getSupportActionBar().setTitle(R.string.app_name);

		if (isNull(messageToast)) {
			messageToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		}

		if (isNull(newsFragmentMgr)) {
			// Without a saved value the auto-update time starts at 0.
			long lastAutoUpdateTime = 0;
			if (savedInstanceState != null && savedInstanceState.containsKey(LAST_AUTO_UPDATE_TIME)) {
				lastAutoUpdateTime = savedInstanceState.getLong(LAST_AUTO_UPDATE_TIME);
			}
			newsFragmentMgr = new NewsFragmentsManager(this, lastAutoUpdateTime);
		}

		// With readAgain false, default values are written only if they were never applied before,
		// so user choices are kept.
		PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

		if (isNull(adView)) {
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			// Request for Ads
			final AdRequest adRequest = new AdRequest.Builder().build();
			// Load adView with the ad request.
			adView.loadAd(adRequest);
			// The banner goes into the container with id adView in the main layout.
			final LinearLayout vw = (LinearLayout) findViewById(R.id.adView);
			vw.addView(adView);
		}

		if (isNull(adListener)) {
			// loadIntAd creates the ad without loading it. The first showAd then finds nothing
			// loaded and requests the first ad.
			loadIntAd();
			showIntersAd();
		}

		// Returns true only when a new dashboard was made, which makes showDashboard replace the
		// container's content.
		boolean createdNewFragment = false;
		// After a rotation the fragment manager has restored the dashboard and the screens above it.
		if (isNull(dashboardFragment)) {
			dashboardFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag(DASHBOARD_TAG);
		}
		if (isNull(dashboardFragment)) {
			dashboardFragment = new DashboardFragment();
			createdNewFragment = true;
		}
		return createdNewFragment;
	}

	public void setIntersistialAdElapsedTime(final long time) {
		if (adListener != null) {
			adListener.setMaxElaspedTimeForAds(time);
		}
	}

	public void setMaxElaspedTimeForAutoUpdate(final long time) {
		if (newsFragmentMgr != null) {
			newsFragmentMgr.setMaxElaspedTimeForAutoUpdate(time);
		}
	}

	public void showUpdateDialog(final int newVerisonId) {
		// Nothing happens if a check already ran since the last pause, if the id is 0, or if the
		// activity is destroyed. With APP_VERSION 1019, an id of 1020 shows the dialog; 1019 shows
		// none but still marks the check done.
		if (performedVersionCheck.get() || newVerisonId == 0 || isActivityDestroyed.get()) {
			return;
		}
		try {
			if (APP_VERSION < newVerisonId) {
				final AlertDialog updateAppDialog = createUpdateAppDialog();
				updateAppDialog.show();
			}
			// Marked only when no exception was thrown, so a failed attempt can be retried.
			performedVersionCheck.set(true);
		} catch (final Exception ex) {
			// ignore
		}
	}

	public DashboardFragment getDashboardFragment() {
		return dashboardFragment;
	}

	public DiskLruAdapterCache getAdapterCache() {
		createInternalDataIfNull();
		return adapterCache;
	}

	public ImageLoader getImageDownloader() {
		createInternalDataIfNull();
		return imageDownloader;
	}

	public Hinter getHinter() {
		// The hinter keeps its data in its own private preferences file.
		return hinter == null ? new Hinter(getSharedPreferences("HINTER_DATA", Context.MODE_PRIVATE), this)
				: hinter;
	}

	public NewsFragmentsManager getNewsFragmentManager() {
		if (newsFragmentMgr == null) {
			// Created on demand with a last auto-update time of 0.
			newsFragmentMgr = new NewsFragmentsManager(this, 0);
		}
		return newsFragmentMgr;
	}

	public ExecutorService getExecutorService() {
		createInternalDataIfNull();
		return executorService;
	}

	/**
	 * Synchronized so that concurrent getters create at most one loader and cache pair. The two
	 * are created together, so checking only the loader is enough here.
	 */
	private synchronized void createInternalDataIfNull() {
		if (imageDownloader == null) {
			imageDownloader = new ImageLoader(this.getApplicationContext());
			adapterCache = new DiskLruAdapterCache(this);
		}
	}

	/**
	 * Method used to send error message to the user.
	 */
	public synchronized void sendErrorMessage() {
		// The shared toast runs on the UI thread, and a newer message replaces the text of one
		// still showing.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				messageToast.setText("There's no network connection at the moment, Try again later.");
				messageToast.show();
			}
		});
	}

	/**
	 * Method used to tell the user that the connection is established.
	 */
	public synchronized void sendConnectedMessage() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				messageToast.setText("Connection established, loading data.");
				messageToast.show();
			}
		});
	}

	/**
	 * Method used to send message to user.
	 * 
	 * @param message
	 */
	public synchronized void sendMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				messageToast.setText(message);
				messageToast.show();
			}
		});
	}

	public void buttonClicked(final View v) {
		// The view's tag must hold the position as decimal text, for example "3". Other text makes
		// parseInt throw.
		final String positionStr = v.getTag().toString();
		final int position = Integer.parseInt(positionStr);
		showFragment(position);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		// Only the update dialog's positive button acts. It opens the store app and falls back to
		// the web page when no app handles the market link.
		if (whichButton == DialogInterface.BUTTON_POSITIVE) {
			try {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.seldevio.activity")));
				} catch (final ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id=com.seldevio.activity")));
				}
			} catch (final Exception ex) {
				// ignore
			}
		}
	}

	public void displayNewsFragment(final int position) {
		// Makes sure the manager exists, because showFragment uses it without a null check.
		getNewsFragmentManager();
		showFragment(position);
	}

	public void addSharedPreferenceListener(final OnSharedPreferenceChangeListener prefListener) {
		sharedPreferenceListeners.add(prefListener);
	}

	public void removeSharedPreferenceListener(final OnSharedPreferenceChangeListener prefListener) {
		sharedPreferenceListeners.remove(prefListener);
	}

	private void scheduleOneTimeAutomaticRefresh(final int refreshAfterMilliSeconds) {
		// Each call creates its own Timer, which ends after its one run. The refresh runs on that
		// timer's thread, not the UI thread.
		final Timer refreshTimer = new Timer();
		refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					if (newsFragmentMgr != null) {
						newsFragmentMgr.updateAllNewsAutomatically();
					}
				} catch (final Exception ex) {
					// ignore
				} finally {
					// Cancelling after the single run ends this timer's thread.
					refreshTimer.cancel();
				}
			}
		}, refreshAfterMilliSeconds);
	}

	private AlertDialog createUpdateAppDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// This activity is the positive button's listener, so its onClick handles the choice.
		builder.setMessage(R.string.update_app_version_message).setPositiveButton(R.string.update_app_button, this)
				.setTitle(R.string.update_app_dialog_title);
		return builder.create();
	}

	private void showFragment(final int position) {
		newsFragmentMgr.showNewsLisFragment(this, position);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public void updateNewsFromServer(final int position) {
		newsFragmentMgr.updateNews(position);
	}

	private boolean isNull(final Object obj) {
		return obj == null;
	}

	public void updateNewsTiles() {
		// Each title index gets its adapter passed to the dashboard. A failure at one index is
		// skipped and the loop carries on.
		for (int i = 0; i < NewsListFragment.URL_TITLES.size(); i++) {
			try {
				newsFragmentMgr = getNewsFragmentManager();
				final NewsAdapter newsAdapter = newsFragmentMgr.getNewsAdapter(i);
				dashboardFragment.updateNewsTiles(newsAdapter);
			} catch (final Exception ex) {
				// ignore
			}
		}
	}

	private void shouldDisplayHomeUp() {
		// The Up arrow is shown only while there is a back stack; at the root the title goes back
		// to the app name.
		final boolean canback = getSupportFragmentManager().getBackStackEntryCount() > 0;
		getSupportActionBar().setDisplayHomeAsUpEnabled(canback);
		if (!canback) {
			getSupportActionBar().setTitle(R.string.app_name);
		}
	}

	private void showDashboard(final boolean replaceFragment) {
		final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		// A new dashboard replaces whatever the container holds. A restored one is added only if
		// it is not yet attached; otherwise the commit is empty.
		if (replaceFragment) {
			trans.replace(R.id.dashboard_layout, dashboardFragment, DASHBOARD_TAG);
		} else if (!dashboardFragment.isAdded()) {
			trans.add(R.id.dashboard_layout, dashboardFragment, DASHBOARD_TAG);
		}
		trans.commit();
	}

	public void showIntersAd() {
		if (adListener != null) {
			adListener.showAd(this);
		}
	}

	private void loadIntAd() {
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// The same listener is attached to the ad for its events and kept for showIntersAd.
		adListener = new InterstitialAdListener(interstitialAd);
		interstitialAd.setAdListener(adListener);
	}

	private void resetLastShownTime(final Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// A missing key gives 0, which lets the next loaded interstitial show.
			final long lastShownTime = savedInstanceState.getLong(INTERS_AD_LAST_SHOWN_TIME, 0);
			adListener.resetLastShownTime(lastShownTime);
		}
	}
}
