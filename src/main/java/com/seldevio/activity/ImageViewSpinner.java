/*
 * Stacks a centred "loading" text and an image view in one linear layout and shows only one at a
 * time. The text starts visible and the image gone. Each loadImage call switches to the image,
 * except a null bitmap, which brings the text back. If a DownloadListener is set, the bitmap form
 * reports success or failure to it with a null argument. The resource form reports nothing.
 */
package com.seldevio.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldevio.storage.DownloadListener;

/***
 * Shows a loading text until an image is set, then displays the image.
 */
public class ImageViewSpinner extends LinearLayout {
	/**
	 * Each child's view id is the hash code of one of these strings, so the ids are the same for
	 * every instance and every run.
	 */
	private static final String IMAGE_VIEW_ID = "ImageViewSpinner_ImageView";
	private static final String PROGRESS_BAR_ID = "ImageViewSpinner_ProgressBar";

	private TextView progressBar;
	private ImageView imageView;
	private DownloadListener listener;

	private View.OnClickListener onClickListener;

	public ImageViewSpinner(final Context context) {
		super(context);
		this.progressBar = new TextView(context);
		this.imageView = new ImageView(context);
		initialize();

	}

	public ImageViewSpinner(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Both children get the same attribute set as the container, so attributes written in
		// layout XML for this view also reach the text and the image.
		this.progressBar = new TextView(context, attrs);
		this.imageView = new ImageView(context, attrs);
		initialize();
	}

	public void setDownloadListener(final DownloadListener listener) {
		this.listener = listener;
	}

	private void initialize() {

		progressBar.setId(PROGRESS_BAR_ID.hashCode());
		progressBar.setText("loading ... ");
		progressBar.setTextColor(Color.WHITE);
		progressBar.setGravity(Gravity.CENTER);

		imageView.setId(IMAGE_VIEW_ID.hashCode());
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.GONE);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		// Both children fill the parent. The hidden one is GONE and takes no space, so the visible
		// one gets the whole area.
		progressBar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		imageView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		addView(progressBar);
		addView(imageView);
		setGravity(Gravity.CENTER);
	}

	public void setProgressBarTextColor(final int color) {
		progressBar.setTextColor(color);
		progressBar.invalidate();
	}

	public void setScaleType(final ScaleType scaleType) {
		imageView.setScaleType(scaleType);
	}

	/**
	 * A resource image switches straight to the image and never calls the listener.
	 */
	public void loadImage(final int imageId) {
		progressBar.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(imageId);
	}

	public void loadImage(final Bitmap bitMap) {
		// A null bitmap counts as a failed load: the loading text returns and the listener, if
		// any, gets downloadfail.
		if (bitMap == null) {
			progressBar.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			if (listener != null) {
				listener.downloadfail(null);
			}
		} else {
			imageView.setImageBitmap(bitMap);
			progressBar.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			if (listener != null) {
				listener.downloadSuccessful(null);
			}
		}
	}

	public void setClickListener(final View.OnClickListener listener) {
		// Kept in a field so getOnClickListener can return the listener given here.
		onClickListener = listener;
		setOnClickListener(listener);
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

}
