/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not available here). No network: loadAd makes an
 * ad loaded at once, and it stays loaded until show() shows it, which is written to the log under the
 * tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void setAdListener(final AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(final AdRequest adRequest) {
		loaded = true;
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("Ads", "Interstitial shown");
			if (adListener != null) {
				adListener.onAdOpened();
			}
		}
	}
}
