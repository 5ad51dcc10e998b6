/*
 * Limits how often interstitial ads appear. showAd shows a loaded ad only when more than the
 * allowed interval has passed since the last recorded show. When no ad is loaded, it requests one
 * instead. The show runs on the activity's UI thread after a fixed delay, through a Timer this
 * listener owns. The last-shown time can be read or restored by the owner, so the interval can
 * carry over when the activity is recreated; the ad event callbacks do nothing.
 */
package com.seldevio.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdListener extends AdListener {
	/**
	 * 1000 * 60 * 5 = 300000 ms, five minutes.
	 */
	public static long DEFAULT_MAX_ELAPSED_TIME_FOR_SHOWING_ADS = 1000 * 60 * 5;
	public static long DELAY_TO_ALLOW_NEWS_VIEWER_TO_BE_LOADED = 1500;

	/**
	 * Starts at 0, so on the first call the elapsed time is the whole current epoch time and
	 * exceeds any normal interval. A loaded ad can then show at once.
	 */
	private long lastShownTime = 0;
	private long maxElaspedTimeForAds = DEFAULT_MAX_ELAPSED_TIME_FOR_SHOWING_ADS;

	private final InterstitialAd interstitialAd;
	private final Timer refreshTimer;

	public InterstitialAdListener(final InterstitialAd interstitialAd) {
		this.interstitialAd = interstitialAd;
		refreshTimer = new Timer();
	}

	public void setMaxElaspedTimeForAds(final long time) {
		maxElaspedTimeForAds = time;
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(final int errorCode) {

	}

	@Override
	public void onAdLeftApplication() {

	}

	@Override
	public void onAdOpened() {
	}

	private void loadAd() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public void showAd(final Activity activity) {
		try {
			final long currentTime = System.currentTimeMillis();
			final long elaspedTime = currentTime - lastShownTime;
			// The comparison is strict. With a 300000 ms interval, a show at 1000000 and a call at
			// 1250000, the elapsed time is 250000, so nothing is shown.
			final boolean showAdAfterElapsedTime = elaspedTime > maxElaspedTimeForAds;
			if (showAdAfterElapsedTime && interstitialAd.isLoaded()) {
				// The timestamp is updated as the show is scheduled, so a second call within the
				// delay schedules no second show.
				lastShownTime = currentTime;
				refreshTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						// The timer task runs on the Timer's own thread, so the show is posted to
						// the activity's UI thread.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								interstitialAd.show();
								Log.i("Inte", "Shown: Show add called: show elasped time is: " + showAdAfterElapsedTime
										+ " and is loaded: " + interstitialAd.isLoaded());
							}
						});
					}
				}, DELAY_TO_ALLOW_NEWS_VIEWER_TO_BE_LOADED);
			} else if (!interstitialAd.isLoaded()) {
				// Reached only when no ad is loaded. A loaded ad whose interval has not yet passed
				// falls through both branches and is kept for a later call.
				loadAd();
				Log.i("Inte", "NOT Shown:Show add called: show elasped time is: " + showAdAfterElapsedTime
						+ " and is loaded: " + interstitialAd.isLoaded());
			}
		} catch (Exception ex) {
			// ignore
		}

	}

	public long getLastShownTime() {
		return lastShownTime;
	}

	public void resetLastShownTime(final long lastShownTime) {
		this.lastShownTime = lastShownTime;
	}
}
