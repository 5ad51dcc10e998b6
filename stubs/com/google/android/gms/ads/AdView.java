/*
 * Stand-in for Google Mobile Ads' AdView (not available here): a plain grey banner of its AdSize.
 * No network: loading, resuming, pausing and destroying do nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class AdView extends View {
	private AdSize adSize = AdSize.BANNER;

	public AdView(final Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setAdSize(final AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void loadAd(final AdRequest adRequest) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		setMeasuredDimension(toPixels(adSize.getWidth()), toPixels(adSize.getHeight()));
	}

	private int toPixels(final int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}
}
