/*
 * Stand-in for Google Analytics' GoogleAnalytics (not available here): hands out trackers whose
 * hits are written to the log.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(final Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	/**
	 * @param configResId the tracker's configuration (R.xml.analytics); the stand-in needs none of it.
	 */
	public Tracker newTracker(final int configResId) {
		return new Tracker();
	}
}
