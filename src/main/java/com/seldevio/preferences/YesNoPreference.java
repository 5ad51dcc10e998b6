/*
 * Shows a confirmation dialog, and on a positive answer flips the boolean stored under its key. A
 * missing value counts as true, so the first yes stores false.
 */
package com.seldevio.preferences;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class YesNoPreference extends DialogPreference {

	public YesNoPreference(Context oContext, AttributeSet attrs) {
		super(oContext, attrs);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		if (positiveResult) {
			boolean currentValue = getSharedPreferences().getBoolean(getKey(), true);
			persistBoolean(!currentValue);
		}
	}

}
