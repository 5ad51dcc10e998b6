/*
 * Supplies images for HTML text by loading a bitmap through the ImageLoader on a new single-thread
 * executor and waiting at most five seconds. getDrawable wraps the bitmap in a BitmapDrawable
 * sized to its intrinsic bounds, and returns null after a timeout, an exception or a null bitmap.
 */
package com.seldevio.storage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class URLImageLoader implements Html.ImageGetter {
	private final ImageLoader loader;
	private final Resources resources;

	public URLImageLoader(final Resources resources, final ImageLoader loader) {
		this.resources = resources;
		this.loader = loader;
	}

	@Override
	public Drawable getDrawable(final String url) {
		Drawable drawable = null;
		Bitmap image;
		try {
			image = executeRequest(url);
			if (image != null) {
				drawable = new BitmapDrawable(resources, image);
				// Bounds must be set for the drawable to draw; these make it draw at the bitmap's
				// own size.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
						.getIntrinsicHeight());
			}
		} catch (Exception e) {
		}

		return drawable;
	}

	private Bitmap executeRequest(final String url) {
		final FutureTask<Bitmap> future = new FutureTask<Bitmap>(
				new Callable<Bitmap>() {

					@Override
					public Bitmap call() {
						Bitmap bitmap = null;
						try {
							bitmap = loader.getBitmap(url, false);
						} catch (final Exception e) {

						}
						return bitmap;
					}
				});

		ExecutorService executor = Executors.newSingleThreadExecutor();
		executor.submit(future);

		Bitmap image = null;
		try {
			// This blocks the caller for up to five seconds, and a timeout or failure leaves the
			// image null.
			image = future.get(5, TimeUnit.SECONDS);
		} catch (Exception e) {
		}
		// shutdownNow interrupts a load that is still running and frees the thread that was
		// created for this one call.
		executor.shutdownNow();

		return image;
	}

}
