package com.seldevio.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.jakewharton.DiskLruCache;
import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.impl.Utility;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads images off the UI thread and sets them on the UI thread. Images are kept in a memory
 * cache and in a disk cache in the app's cache folder, keyed by Utility.getUniqueKeyFromUrl.
 */
public class ImageLoader {
	private static final String TAG = ImageLoader.class.getName();
	private static final String DISK_CACHE_SUBDIR = "images";
	private static final int DISK_CACHE_SIZE = 1024 * 1024 * 20; // 20MB
	private static final int APP_VERSION = 1;
	private static final int VALUE_COUNT = 1;

	private final LruCache<String, Bitmap> memoryCache;
	/**
	 * The URL each view was last given. A recycled view only shows the image of that URL.
	 */
	private final Map<View, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<View, String>());
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private DiskLruCache diskCache;

	public ImageLoader(final Context context) {
		// An eighth of the heap, counted in bytes.
		memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
			@Override
			protected int sizeOf(final String key, final Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
		File cacheDir = Utility.getExternalCacheDir(context);
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		try {
			// On failure this is only logged, and images are then kept in memory alone.
			diskCache = DiskLruCache.open(new File(cacheDir, DISK_CACHE_SUBDIR), APP_VERSION, VALUE_COUNT,
					DISK_CACHE_SIZE);
		} catch (final Exception e) {
			Log.e(TAG, "An error occured in initializing the image disk cache", e);
		}
	}

	/**
	 * The spinner shows "loading" until the image arrives; a failed load reaches it as null.
	 */
	public void displayImage(final ImageViewSpinner imageViewSpinner, final String url) {
		display(imageViewSpinner, url, new ImageSetter() {
			@Override
			public void setImage(final Bitmap bitmap) {
				imageViewSpinner.loadImage(bitmap);
			}
		});
	}

	public void displayImage(final ImageView imageView, final String url) {
		display(imageView, url, new ImageSetter() {
			@Override
			public void setImage(final Bitmap bitmap) {
				imageView.setImageBitmap(bitmap);
			}
		});
	}

	/**
	 * Returns the image synchronously, from the caches or else downloaded, or null if it cannot be
	 * had. With cacheOnly, nothing is downloaded.
	 */
	public Bitmap getBitmap(final String url, final boolean cacheOnly) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			return bitmap;
		}
		final String key = Utility.getUniqueKeyFromUrl(url);
		byte[] data = readFromDisk(key);
		final boolean download = data == null && !cacheOnly;
		if (download) {
			data = download(url);
		}
		if (data != null) {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap != null) {
				memoryCache.put(url, bitmap);
				// Only what decodes as an image is kept on disk.
				if (download) {
					writeToDisk(key, data);
				}
			}
		}
		return bitmap;
	}

	private void display(final View view, final String url, final ImageSetter imageSetter) {
		viewUrls.put(view, url);
		final Bitmap cachedBitmap = memoryCache.get(url);
		if (cachedBitmap != null) {
			imageSetter.setImage(cachedBitmap);
			return;
		}
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url, false);
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(viewUrls.get(view))) {
							imageSetter.setImage(bitmap);
						}
					}
				});
			}
		});
	}

	private byte[] download(final String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(Utility.encode(url)).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "Image not found: " + url + ", status: " + connection.getResponseCode());
				return null;
			}
			return readAll(connection.getInputStream());
		} catch (final Exception e) {
			Log.e(TAG, "An error occured in downloading image: " + url, e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private byte[] readFromDisk(final String key) {
		if (diskCache == null) {
			return null;
		}
		DiskLruCache.Snapshot snapshot = null;
		try {
			snapshot = diskCache.get(key);
			return snapshot == null ? null : readAll(snapshot.getInputStream(0));
		} catch (final Exception e) {
			Log.e(TAG, "An error occured in reading image from disk: " + key, e);
			return null;
		} finally {
			if (snapshot != null) {
				snapshot.close();
			}
		}
	}

	private void writeToDisk(final String key, final byte[] data) {
		if (diskCache == null) {
			return;
		}
		DiskLruCache.Editor editor = null;
		try {
			// null while another thread writes the same image; that one is kept.
			editor = diskCache.edit(key);
			if (editor == null) {
				return;
			}
			final OutputStream out = editor.newOutputStream(0);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			editor.commit();
			diskCache.flush();
		} catch (final Exception e) {
			Log.e(TAG, "An error occured in writing image to disk: " + key, e);
			try {
				if (editor != null) {
					editor.abort();
				}
			} catch (final Exception ignored) {
			}
		}
	}

	private static byte[] readAll(final InputStream inputStream) throws IOException {
		final InputStream in = new BufferedInputStream(inputStream, Utility.IO_BUFFER_SIZE);
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[Utility.IO_BUFFER_SIZE];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	private interface ImageSetter {
		void setImage(Bitmap bitmap);
	}
}
