/*
 * Checks Utility's static readers of the default shared preferences and its URL helpers. Each test
 * runs against a fresh Robolectric application, so the preferences start from their defaults. The
 * text-size test changes Build.VERSION.SDK_INT by reflection and restores it in a finally block,
 * because the field is static.
 */
package com.seldevio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.seldevio.impl.Utility;
import com.seldevio.newsfeed.NewsSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The settings' readings, and the keys and addresses made from URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

	@Test
	public void thePreferredSourcesKeepTheirOrderAndLeaveOutTheDisabledOnes() {
		assertEquals(asList(NewsSource.SELDEVIO, NewsSource.PEACEFM, NewsSource.CITI, NewsSource.GHANAWEB),
				Utility.getPreferredNewsSources(context));
		// Turning off two sources removes them while the other two keep their places;
		// isNewsSourceUpdated answers true for a source key but false for the tile-count key.
		preferences.edit().putBoolean("pref_key_peacefm_news_source", false)
				.putBoolean("pref_key_citi_news_source", false).commit();
		assertEquals(asList(NewsSource.SELDEVIO, NewsSource.GHANAWEB), Utility.getPreferredNewsSources(context));
		assertTrue(Utility.isNewsSourceUpdated("pref_key_citi_news_source"));
		assertFalse(Utility.isNewsSourceUpdated("prefTilesSize"));
	}

	@Test
	public void theTextSizeIsANumberWithADefaultPerApiLevelAndTheTileCountDefaultsToSeven() {
		assertEquals("200", Utility.getPreferredTextSize(context));
		assertEquals(7, Utility.getNumberOfTilesToShow(context));
		// At the current API level a word such as LARGER is not taken as a size, so the answer is
		// still 200, while the tile count 3 is read as a number.
		preferences.edit().putString("prefNewsTextSize2", "LARGER").putString("prefTilesSize", "3").commit();
		assertEquals("200", Utility.getPreferredTextSize(context));
		assertEquals(3, Utility.getNumberOfTilesToShow(context));
		final int sdk = Build.VERSION.SDK_INT;
		try {
			// At level 21 the non-numeric setting gives 275, at level 13 it comes back as stored,
			// and at level 21 a numeric 150 is returned unchanged.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
			assertEquals("275", Utility.getPreferredTextSize(context));
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 13);
			assertEquals("LARGER", Utility.getPreferredTextSize(context));
			preferences.edit().putString("prefNewsTextSize2", "150").commit();
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
			assertEquals("150", Utility.getPreferredTextSize(context));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void aUrlGivesAKeyOfItsLast63LettersAndDigitsAndIsEncodedForSpacesAndNonAscii() {
		// Only letters and digits are kept, in lower case; the scheme's colon and slashes, the
		// dots and the space are all removed.
		assertEquals("httpnewsexamplecomaphotopng", Utility.getUniqueKeyFromUrl("http://News.example.com/A photo.png"));
		final String longUrl = "http://news.example/" + "abcdefghij0123456789abcdefghij0123456789abcdefghij0123456789xyz.png";
		// The long URL has 15 + 60 + 6 = 81 letters and digits, cut to the last 63, so the key
		// ends with the file's xyz and png.
		assertEquals(63, Utility.getUniqueKeyFromUrl(longUrl).length());
		assertTrue(Utility.getUniqueKeyFromUrl(longUrl).endsWith("xyzpng"));
		// Spaces become %20, and non-ASCII characters become their UTF-8 bytes in percent form,
		// two for é and three for €; the other ASCII characters, slashes and colon included, are
		// kept.
		assertEquals("http://news.example/a%20photo%C3%A9%E2%82%AC.png",
				Utility.encode("http://news.example/a photo\u00e9\u20ac.png"));
	}
}
