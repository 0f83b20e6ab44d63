package com.app.blueeagle.audioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomProgressDialogTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void assertMoves(Dialog dialog) {
		ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressbar);
		assertEquals(100, bar.getMax());
		assertEquals(40, bar.getProgress());
		assertEquals("40%", ((TextView) dialog.findViewById(R.id.value_progress)).getText().toString());
	}

	@Test
	public void progressDialogMovesAndClosesOnBackOnly() {
		CustomProgressDialog dialog = new CustomProgressDialog(activity);
		dialog.show();
		dialog.setProgress(40);
		dialog.setValueProgress("40%");
		assertMoves(dialog);
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		dialog.onBackPressed();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogMovesAndStaysOnBack() {
		CustomProgressLoadingDialog dialog = new CustomProgressLoadingDialog(activity);
		dialog.show();
		dialog.setProgress(40);
		dialog.setValueProgress("40%");
		assertMoves(dialog);
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
	}
}
