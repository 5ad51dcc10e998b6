package com.seldevio.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.seldevio.newsfeed.NewsSource;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class Utility {
	
	public static final String PREF_NEWS_TEXT_SIZE = "prefNewsTextSize2";
	private static final String PREF_KEY_SELDEVIO_SOURCE = "pref_key_seldevio_news_source";
	private static final String PREF_KEY_PEACEFM_SOURCE = "pref_key_peacefm_news_source";
	private static final String PREF_KEY_CITIFM_SOURCE = "pref_key_citi_news_source";
	private static final String PREF_KEY_GHANAWEB_SOURCE = "pref_key_ghanaweb_news_source";

	public static List<NewsSource> getPreferredNewsSources(final Context context) {

		List<NewsSource> preferredNewsSources;
		try {
			final SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			preferredNewsSources = Utility
					.getPreferredNewsSource(preferences);
		} catch (final Exception e) {
			// Any failure reading preferences falls back to this fixed list, which includes BBC, a
			// source the preference path never adds. Arrays.asList gives a fixed-size list, so
			// callers cannot add or remove entries.
			preferredNewsSources = Arrays.asList(NewsSource.BBC,
					NewsSource.SELDEVIO, NewsSource.PEACEFM, NewsSource.CITI,
					NewsSource.GHANAWEB);
		}
		return preferredNewsSources;
	}

	public static boolean loadImagesAutomatically(final Context context) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return preferences.getBoolean("pref_key_show_images_in_news_viewer",
				true);
	}

	public static boolean showZoomControls(final Context context) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return preferences.getBoolean(
				"pref_key_enable_zoom_control_in_news_viewer", true);
	}

	public static String getPreferredTextSize(final Context context) {

		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		String textSize;

		// API 21 uses a larger numeric default than other levels from 14 up. Below 14 the raw
		// stored value is returned, defaulting to the word "LARGER".
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
			final String defaultTextSize = "275";
			final String prefsValue = preferences.getString(PREF_NEWS_TEXT_SIZE, defaultTextSize);
			textSize = getNumber(prefsValue, defaultTextSize);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			final String defaultTextSize = "200";
			final String prefsValue = preferences.getString(PREF_NEWS_TEXT_SIZE, defaultTextSize);
			textSize = getNumber(prefsValue, defaultTextSize);
		} else {
			textSize = preferences.getString(PREF_NEWS_TEXT_SIZE, "LARGER");
		}
		return textSize;
	}

	/**
	 * isNumeric accepts digits only, so "180" is kept while "LARGER", "12.5" or "-1" become the
	 * default.
	 */
	private static String getNumber(final String prefsValue, final String defaultTextSize) {
		return !StringUtils.isNumeric(prefsValue) ? defaultTextSize : prefsValue;
	}

	/**
	 * True only for the four source toggles.
	 */
	public static boolean isNewsSourceUpdated(final String key) {
		return PREF_KEY_SELDEVIO_SOURCE.equals(key)
				|| PREF_KEY_PEACEFM_SOURCE.equals(key)
				|| PREF_KEY_CITIFM_SOURCE.equals(key)
				|| PREF_KEY_GHANAWEB_SOURCE.equals(key);
	}

	public static int getNumberOfTilesToShow(final Context context) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		final String tileSize = preferences.getString("prefTilesSize", "7");
		// The value is stored as a string. A non-numeric value throws NumberFormatException here.
		return Integer.parseInt(tileSize);
	}

	/**
	 * Reads the set preferred news sources from the SharedPreferences.
	 * 
	 * @param preferences the shared preferences to read from.
	 * @return the preferred sources for the news from shared preferences.
	 */
	public static List<NewsSource> getPreferredNewsSource(
			final SharedPreferences preferences) {

		final boolean useJoy = preferences.getBoolean(PREF_KEY_SELDEVIO_SOURCE,
				true);
		final boolean usePeace = preferences.getBoolean(
				PREF_KEY_PEACEFM_SOURCE, true);
		final boolean useCiti = preferences.getBoolean(PREF_KEY_CITIFM_SOURCE,
				true);
		final boolean useGhanaweb = preferences.getBoolean(
				PREF_KEY_GHANAWEB_SOURCE, true);

		// Order is always Joy, Peace, Citi, Ghanaweb. The list is empty when every toggle is off.
		final List<NewsSource> prefSources = new ArrayList<NewsSource>();
		if (useJoy) {
			prefSources.add(NewsSource.SELDEVIO);
		}

		if (usePeace) {
			prefSources.add(NewsSource.PEACEFM);
		}

		if (useCiti) {
			prefSources.add(NewsSource.CITI);
		}

		if (useGhanaweb) {
			prefSources.add(NewsSource.GHANAWEB);
		}
		return prefSources;
	}

	/**
	 * Check if external storage is built-in or removable.
	 * 
	 * @return True if external storage is removable (like an SD card), false
	 *         otherwise.
	 */
	@SuppressLint("NewApi")
	public static boolean isExternalStorageRemovable() {
		// Before API 9 storage is assumed removable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			return Environment.isExternalStorageRemovable();
		}
		return true;
	}

	/**
	 * Get the external app cache directory.
	 * 
	 * @param context
	 *            The context to use
	 * @return The external cache dir
	 */
	@SuppressLint("NewApi")
	public static File getExternalCacheDir(final Context context) {
		final File cacheDir;

		// Below API 8 the same /Android/data/<package>/cache/ layout is built by hand.
		// context.getExternalCacheDir can return null when external storage is unavailable.
		if (hasExternalCacheDir()) {
			cacheDir = context.getExternalCacheDir();
		} else {
			final String cacheDirStr = "/Android/data/" + context.getPackageName() + "/cache/";
			cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDirStr);
		}
		return cacheDir;
	}

	public static boolean hasExternalCacheDir() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	/**
	 * Gets a unique key derived from the url, stripped of characters that
	 * may be illegal in file names.
	 * 
	 * @param url
	 * 					the url string.
	 * @return valid key. 
	 */
	public static String getUniqueKeyFromUrl(final String url) {

		String validKey = url.replaceAll("[^a-zA-Z0-9]+", "").toLowerCase(
				Locale.UK);
		if (validKey.length() > 63) {
			validKey = validKey.substring((validKey.length() - 63));
		}
		return validKey;
	}
	
	/**
	 * Use this instead of {@link java.net.URLEncoder#encode(String, String)} if
	 * you don't want control like {@link java.net.URLEncoder#encode(String)} to
	 * avoid UnSupportedEncodingException.
	 * 
	 * <p>
	 * This implementation deliberately does not complain when passed
	 * unsafe ("..") or illegal ("@#&") characters, and does not follow the MIME
	 * spec to convert spaces to pluses.
	 * </p>
	 * 
	 * @param str
	 * 			the String to encode
	 * @return encoded String 
	 */
	public static String encode(final String str) {
		final StringBuilder resultStr = new StringBuilder();
		// Each character is taken as its UTF-8 bytes, so every byte is below 256.
		for (final byte utf8Byte : str.getBytes(Charset.forName("UTF-8"))) {
			final char ch = (char) (utf8Byte & 0xFF);
			// Bytes above 127, and spaces, become %XY from the byte value. For example, space
			// (32) gives 32/16 = 2 and 32%16 = 0, so "%20".
			if (isUnsafe(ch)) {
				resultStr.append('%');
				resultStr.append(toHex(ch / 16));
				resultStr.append(toHex(ch % 16));
			} else {
				resultStr.append(ch);
			}
		}
		return resultStr.toString();
	}

	/**
	 * Maps 0-9 to '0'-'9' and 10-15 to 'A'-'F'. For example, 11 gives 'B'.
	 */
	private static char toHex(int ch) {
		return (char) (ch < 10 ? '0' + ch : 'A' + ch - 10);
	}

	private static boolean isUnsafe(final char ch) {
		return ch > 127 || ch < 0 || " ".indexOf(ch) >= 0;
	}
	
	/**
	 * 8 * 1024 = 8192 bytes.
	 */
	public static final int IO_BUFFER_SIZE = 8 * 1024;
}
