/*
 * Stand-in for Google Analytics' Tracker (not available here): a sent hit is written to the log
 * under the tag "Analytics", with the screen name set before it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
	public static final String TAG = "Analytics";
	private String screenName;

	public void setScreenName(final String screenName) {
		this.screenName = screenName;
	}

	public void send(final Map<String, String> params) {
		final Map<String, String> hit = new HashMap<String, String>(params);
		if (screenName != null) {
			hit.put("&cd", screenName);
		}
		Log.i(TAG, hit.toString());
	}
}
