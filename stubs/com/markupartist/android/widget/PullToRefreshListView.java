/*
 * Stand-in for the pull-to-refresh ListView of com.markupartist.android.widget (not served by any
 * registry). It holds exactly one header view, its refresh header, so the rows' list positions start
 * at 1. Pulling the list down at its top, or tapping the header, calls the OnRefreshListener and
 * shows that it is loading; onRefreshComplete puts the header back.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends ListView {
	private static final String TAP_LABEL = "Tap or pull down to refresh";
	private static final String REFRESHING_LABEL = "Loading...";
	private static final float PULL_DISTANCE_DP = 60f;

	private final TextView header;
	private OnRefreshListener onRefreshListener;
	private boolean refreshing;
	private float pullStartY = -1;

	public PullToRefreshListView(final Context context) {
		this(context, null);
	}

	public PullToRefreshListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setTextColor(Color.BLACK);
		final int padding = (int) dpToPixels(12);
		header.setPadding(padding, padding, padding, padding);
		header.setText(TAP_LABEL);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				refresh();
			}
		});
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(final OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setText(TAP_LABEL);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (pullStartY >= 0 && getFirstVisiblePosition() == 0
					&& event.getY() - pullStartY > dpToPixels(PULL_DISTANCE_DP)) {
				refresh();
			}
			pullStartY = -1;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private void refresh() {
		if (!refreshing && onRefreshListener != null) {
			refreshing = true;
			header.setText(REFRESHING_LABEL);
			onRefreshListener.onRefresh();
		}
	}

	private float dpToPixels(final float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
