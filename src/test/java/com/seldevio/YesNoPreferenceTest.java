/*
 * Robolectric builds the settings activity, and the test answers the clear-cache dialog three
 * times, checking the stored value after each answer: answer opens the dialog, presses one button,
 * runs the main looper and returns the default shared preferences.
 */
package com.seldevio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;

import com.seldevio.preferences.PrefrencesAndSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The clear-cache confirmation flips its stored value on Yes alone, so each Yes is a change.
 */
@RunWith(RobolectricTestRunner.class)
public class YesNoPreferenceTest {

	@Test
	@SuppressWarnings("deprecation")
	public void yesFlipsTheStoredValueAndNoLeavesIt() {
		final PrefrencesAndSettings settings = Robolectric.buildActivity(PrefrencesAndSettings.class).setup().get();
		// The answers run in order on one activity, so each check depends on the ones before it:
		// after No the key is absent, after the first Yes it holds false, after the second Yes it
		// holds true.
		assertFalse(answer(settings, DialogInterface.BUTTON_NEGATIVE).contains("prefClearNewsCache"));
		assertFalse(answer(settings, DialogInterface.BUTTON_POSITIVE).getBoolean("prefClearNewsCache", true));
		assertTrue(answer(settings, DialogInterface.BUTTON_POSITIVE).getBoolean("prefClearNewsCache", false));
	}

	@SuppressWarnings("deprecation")
	private static android.content.SharedPreferences answer(final PrefrencesAndSettings settings, final int button) {
		final DialogPreference clearCache = (DialogPreference) settings.findPreference("prefClearNewsCache");
		clearCache.performClick(settings.getPreferenceScreen());
		((AlertDialog) clearCache.getDialog()).getButton(button).performClick();
		// The button's click handling may be posted to the main looper, so it is run before the
		// preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		return PreferenceManager.getDefaultSharedPreferences(settings);
	}
}
