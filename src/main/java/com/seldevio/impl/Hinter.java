package com.seldevio.impl;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;

/**
 * Decides when to show the rate-app dialog and the one-time photo tip. All counters live in the
 * given SharedPreferences.
 */
public class Hinter implements OnClickListener {

	// count type constants
	private static final String SHOW_RATE_APP_DIALOG = "Hinter.Show.Rate.App.Dialog";
	private static final String SHOW_RATE_QUESTION_DIALOG = "Hinter.Show.Rate.Question.Dialog";

	// other types constants
	private static final String SHOW_PHOTO_DESC = "Hinter.Show.Photo_Desc";
	
	private static final String HAS_DIALOG_BEING_SHOWN = "Hinter.Has.Dialog.Been.Shown";

	private final SharedPreferences settings;
	private final MainActivity activity;

	public Hinter(final SharedPreferences settings,
			final MainActivity activity) {

		this.settings = settings;
		this.activity = activity;
	}
	
	/**
	 * Until one of its buttons is pressed, the rate dialog shows on every call, because only the
	 * button handler sets HAS_DIALOG_BEING_SHOWN. After "later" stores 0, calls store 1 to 9, and
	 * the tenth shows the dialog again without storing. A missing count or -2 means never show.
	 */
	public void showMenuHint() {
		
		if (this.showRateDialog()) {
			// has the dialog been shown?
			boolean hasDialogBeenShown = this.settings.getBoolean(HAS_DIALOG_BEING_SHOWN, false);
			
			if (!hasDialogBeenShown) {
				this.createRateAppDialog();
			} else { // increase the multiple
				final int runCount = this.settings.getInt(SHOW_RATE_APP_DIALOG, -2);
				
				if (runCount != -2) {
					
					int nextValue = runCount + 1;
					if (nextValue % 10 == 0) {
						this.createRateAppDialog();
					} else {
						final Editor editor = this.settings.edit();
						editor.putInt(SHOW_RATE_APP_DIALOG, nextValue);
						editor.commit();
					}
				}
			}
		}
	}
	
	/**
	 * The counter starts at 1 and grows by one per call until it reaches 5. For example, stored 1,
	 * 2, 3, 4 return false and store 2 to 5. After that, every call returns true with no further
	 * change.
	 */
	private boolean showRateDialog() {
		boolean result = true;
		// update the count
		final Editor editor = this.settings.edit();
		int currentValue = this.settings.getInt(
				SHOW_RATE_QUESTION_DIALOG, 1);
		
		if (currentValue % 5 != 0) {
			currentValue = currentValue + 1;
			editor.putInt(SHOW_RATE_QUESTION_DIALOG, currentValue);
			editor.commit();
			result =  false;
		}
		return result;
	}
	
	public void showAlertDialogs() {
		
		// show tip about photo description
		final String show_photo = this.settings.getString(
				SHOW_PHOTO_DESC, null);
		if (show_photo == null) {
			try {
				final AlertDialog hintDialog = createHintDialog(
						"Photo Description",
						"Tap on a photo to display a description", this.activity);
				hintDialog.show();
				// remember that the tip was shown
				final Editor editor = this.settings.edit();
				// Stored only after show() returns, so a failed show retries the tip next time.
				editor.putString(SHOW_PHOTO_DESC, "set");
				editor.commit();
			} catch (final Exception e) {
				// ignore the dialog
			}
		}
	}

	public static AlertDialog createHintDialog(final String title, final String message,
                                               final Context activity) {
		return createDialog("Tip: " + title, message, activity);
	}

	/**
	 * a utility method to create a simple AlertDialog with the defined parameters.
	 * 
	 * @param title the title of the AlertDialog to be created
	 * @param message the message the AlertDialog contains
	 * @param activity the context the AlertDialog is built with
	 * @return the created AlertDialog
	 */
	public static AlertDialog createDialog(final String title, final String message,
                                           final Context activity) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message)
				.setPositiveButton("OK", null).setTitle(title);
		return builder.create();
	}

	private void createRateAppDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setMessage(R.string.rate_app_version_message) //
				.setPositiveButton(R.string.rate_app_button_yes, this) //
				.setNegativeButton(R.string.rate_app_button_no, this) //
				.setNeutralButton(R.string.rate_app_button_later, this) //
				.setTitle(R.string.rate_app_dialog_title);
		builder.create().show();
	}
	
	
	@Override
	public void onClick(final DialogInterface dialog, final int whichButton) {
		if (whichButton == AlertDialog.BUTTON_POSITIVE) {
			// First recorded as "don't ask again". It is overwritten with "remind later" if
			// neither the store app nor a browser could be opened.
			this.rateAppAction(false);
			try { // try to open the market application first
				try {
					this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.seldevio.activity")));
				} catch (final ActivityNotFoundException anfe) {
					// Market app not found, open in browser
					this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("http://play.google.com/store/apps/details?id=com.seldevio.activity")));
				}
			} catch (final Exception e) {
				// something went wrong
				this.rateAppAction(true);
			}
		} else if (whichButton == AlertDialog.BUTTON_NEUTRAL) {
			// remind me later
			this.rateAppAction(true);
		} else if (whichButton == AlertDialog.BUTTON_NEGATIVE) {
			// will never again tell me
			this.rateAppAction(false);
		}

		dialog.dismiss();
	}

	/**
	 * -2 disables the dialog, and 0 restarts the ten-call countdown in showMenuHint.
	 */
	private void rateAppAction(final boolean remindMeLater) {
		final Editor editor = this.settings.edit();
		// -2 stops the dialog from being shown again
		int valueToStore = -2;
		
		// reset the count so the dialog pops up again later
		if (remindMeLater) {
			valueToStore = 0;
		}
		
		editor.putInt(SHOW_RATE_APP_DIALOG, valueToStore);
		editor.putBoolean(HAS_DIALOG_BEING_SHOWN, true);
		editor.commit();
	}

}
