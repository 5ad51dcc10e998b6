package com.seldevio.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seldevio.activity.R;

/**
 * The settings screen. Changes are written to the default SharedPreferences, where MainActivity and
 * its listeners pick them up.
 */
public class PrefrencesAndSettings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
