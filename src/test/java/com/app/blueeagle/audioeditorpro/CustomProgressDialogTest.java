/*
 * Robolectric tests for two dialog classes that share a progress bar with a maximum of 100 and a
 * text label. Both must stay open when touched outside, but only CustomProgressDialog closes on
 * back; CustomProgressLoadingDialog ignores back.
 */
package com.app.blueeagle.audioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomProgressDialogTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Expects a dialog that is already shown, with its progress set to 40 and its label set to
	 * "40%".
	 */
	private static void assertMovesAndStaysOnTouchOutside(Dialog dialog) {
		ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressbar);
		assertEquals(100, bar.getMax());
		assertEquals(40, bar.getProgress());
		assertEquals("40%", ((TextView) dialog.findViewById(R.id.value_progress)).getText().toString());
		// A synthetic ACTION_OUTSIDE event at 0,0 stands in for a tap beyond the dialog's window.
		dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void progressDialogMovesAndClosesOnBackOnly() {
		CustomProgressDialog dialog = new CustomProgressDialog(activity);
		// Shown before setting progress, so the helper's isShowing check tests the touch, not the
		// initial state.
		dialog.show();
		dialog.setProgress(40);
		dialog.setValueProgress("40%");
		assertMovesAndStaysOnTouchOutside(dialog);
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogMovesAndStaysOnBack() {
		CustomProgressLoadingDialog dialog = new CustomProgressLoadingDialog(activity);
		dialog.show();
		dialog.setProgress(40);
		dialog.setValueProgress("40%");
		assertMovesAndStaysOnTouchOutside(dialog);
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}
}
