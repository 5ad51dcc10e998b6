package com.seldevio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.seldevio.activity.MainActivity;
import com.seldevio.impl.Hinter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The rate reminder's counting: the fifth time, then every tenth after Later, never after No.
 */
public class HinterTest extends AppTest {

	@Test
	public void theRateDialogShowsTheFifthTimeAgainEveryTenthAfterLaterAndNeverAfterNo() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		final Hinter hinter = new Hinter(activity.getSharedPreferences("rules", Context.MODE_PRIVATE), activity);
		assertEquals(5, timesUntilDialog(hinter));
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(10, timesUntilDialog(hinter));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, timesUntilDialog(hinter));
	}

	/** How many showMenuHint calls bring the dialog, or 0 when 30 do not. */
	private static int timesUntilDialog(final Hinter hinter) {
		ShadowAlertDialog.reset();
		for (int times = 1; times <= 30; times++) {
			hinter.showMenuHint();
			if (ShadowAlertDialog.getLatestAlertDialog() != null) {
				return times;
			}
		}
		return 0;
	}

	private static void press(final int button) {
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
