/*
 * Holds the dashboard's pre-built views and per-topic lookups in sparse arrays: list views by list
 * position, and tile rows, header time labels, row image views and the last image URL shown, each
 * under an index the adapter chooses. The views are registered during population, while URL
 * records are updated as images load.
 */
package com.seldevio.dashboard;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardAdapterStore {

	private TextView txtUpdateTime;
	private final SparseArray<View> views = new SparseArray<View>();	
	private final SparseArray<ImageView> imageViews = new SparseArray<ImageView>();
	private final SparseArray<String> imageUrls = new SparseArray<String>();
	private final SparseArray<TextView> timeText = new SparseArray<TextView>();
	private final SparseArray<View> newsRows = new SparseArray<View>();

	public DashboardAdapterStore() {
		super();
	}

	/**
	 * True once at least one list view and one image view are stored.
	 */
	public boolean areViewsPopulated()	{
		return views.size() > 0 && imageViews.size() > 0;
	}

	public TextView getDateAndTimeTextView(final int index) {
		return timeText.get(index);
	}

	public void setUpdateTimeTextView(final int index, final TextView updateTimeText) {
		timeText.put(index, updateTimeText); 
	}

	public void addView(final int index, final View view) {
		views.put(index, view);
	}

	public void putImageView(final int key, final ImageView imageView) {
		imageViews.put(key, imageView);		
	}

	public void setNewsRow(final int index,
			final View newsRow) {
		this.newsRows.put(index, newsRow);
	}

	public TextView getUpdateTimeTextView() {
		return txtUpdateTime;
	}

	public View getNewsRow(final int index) {		
		return newsRows.get(index);
	}

	public View getView(final int position) {
		return views.get(position);
	}

	public ImageView getImageView(final int position) {
		return imageViews.get(position);
	}

	public void updateImageUrls(final int index, final String url) {
		this.imageUrls.put(index, url);		
	}

	/**
	 * True when no URL is recorded for the index, since equals(null) is false, or when the
	 * recorded one differs; a first load at index 3 therefore always counts as new.
	 */
	public boolean isImageUrlNew(final int index, final String expectedImageUrl) {
		final String url = this.imageUrls.get(index);
		return !expectedImageUrl.equals(url);				
	}
}
