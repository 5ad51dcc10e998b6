/*
 * Stand-in for Google Mobile Ads' MobileAds (not available here): only the member the app calls.
 * An ad service is not rebuilt; initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(final Context context, final String applicationId) {
	}
}
