/*
 * Robolectric tests that call AppUtils helpers against a real activity and check what they visibly
 * do: the action bar's custom view, the progress and message dialogs, the pro-version intent,
 * shared preferences, the soft keyboard and the connectivity check. Click listeners made by tap
 * append their name to the shared taps list, so click order is asserted by comparing the list's
 * text. Dialogs that AppUtils creates itself are fetched with ShadowDialog.getLatestDialog, so
 * each check must come right after the call that shows its dialog.
 */
package com.app.blueeagle.audioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	/**
	 * JUnit builds a new test instance for each test method, so every test gets its own set-up
	 * activity and an empty taps list.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> taps = new ArrayList<>();

	/**
	 * Each click appends the name, so clicking the "no" listener and then the "yes" listener
	 * leaves taps reading "[no, yes]".
	 */
	private View.OnClickListener tap(final String name) {
		return v -> taps.add(name);
	}

	/**
	 * Casts without checking, so passing a view that is not a TextView fails the test with a
	 * ClassCastException.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void customActionBarShowsTitleAndNavigation() {
		AppUtils.setupCustomActionBar(null, activity, "Songs", tap("back"));
		View bar = activity.getActionBar().getCustomView();
		assertEquals("Songs", text(bar.findViewById(R.id.txtMainTitleActionBar)));
		bar.findViewById(R.id.btn_navigation_item).performClick();
		assertEquals("[back]", taps.toString());
		// When a navigation listener is given, the navigation icon is left without a background.
		assertNull(bar.findViewById(R.id.ic_navigation_item).getBackground());

		// Null title and null listener: the bar is read again so the asserts see the custom view
		// as this second call left it, with the title hidden and the icon given a background.
		AppUtils.setupCustomActionBar(null, activity, null, null);
		bar = activity.getActionBar().getCustomView();
		assertEquals(View.GONE, bar.findViewById(R.id.txtMainTitleActionBar).getVisibility());
		assertNotNull(bar.findViewById(R.id.ic_navigation_item).getBackground());
	}

	@Test
	public void processingDialogShowsMessageAndSpins() {
		Dialog dialog = new Dialog(activity);
		AppUtils.showDialogProgress(activity, dialog, "Saving");
		assertTrue(dialog.isShowing());
		assertEquals("Saving", text(dialog.findViewById(R.id.text_messages)));
		assertTrue(dialog.findViewById(R.id.imgSpin).getAnimation() instanceof RotateAnimation);

		Dialog kept = new Dialog(activity);
		// A null message falls back to the text_processing string resource.
		AppUtils.showDialogProgress(activity, kept, null);
		assertEquals(activity.getString(R.string.text_processing), text(kept.findViewById(R.id.text_messages)));
	}

	@Test
	public void messageDialogsShowTextsAndButtons() {
		Dialog dialog = new Dialog(activity);
		// Argument order is title, content, OK text, OK listener, cancel text, cancel listener.
		AppUtils.showMessageDialogCustomize(dialog, "Delete", "Delete this file?", "Yes", tap("yes"), "No", tap("no"));
		assertEquals("Delete", text(dialog.findViewById(R.id.title)));
		assertEquals("Delete this file?", text(dialog.findViewById(R.id.content)));
		assertEquals("Yes", text(dialog.findViewById(R.id.btnOk)));
		assertEquals("No", text(dialog.findViewById(R.id.btnCancel)));
		// The message dialog must not be cancelable, so only its buttons can close it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.findViewById(R.id.btnCancel).performClick();
		dialog.findViewById(R.id.btnOk).performClick();
		assertEquals("[no, yes]", taps.toString());

		Dialog single = new Dialog(activity);
		// A null title hides the title view, and a null cancel listener hides the cancel button
		// even though cancel text is passed.
		AppUtils.showMessageDialogCustomize(single, null, "Saved", "OK", tap("ok"), "No", null);
		assertEquals(View.GONE, single.findViewById(R.id.title).getVisibility());
		assertEquals(View.GONE, single.findViewById(R.id.btnCancel).getVisibility());

		// These two helpers build their own dialog, which assertNotice then fetches as the latest
		// one.
		AppUtils.showNetworkConnectedIsFail(activity);
		assertNotice(R.string.internet_connection_information, R.string.please_connect_to_working_internet);
		AppUtils.showTimeout(activity);
		assertNotice(R.string.text_time_out, R.string.text_time_out_content);
	}

	/**
	 * Checks the latest dialog's title and content against the given string resources, expects a
	 * lone OK button, and expects a click on OK to dismiss it.
	 */
	private void assertNotice(int title, int content) {
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(title), text(notice.findViewById(R.id.title)));
		assertEquals(activity.getString(content), text(notice.findViewById(R.id.content)));
		assertEquals(activity.getString(R.string.text_ok), text(notice.findViewById(R.id.btnOk)));
		assertEquals(View.GONE, notice.findViewById(R.id.btnCancel).getVisibility());
		notice.findViewById(R.id.btnOk).performClick();
		assertFalse(notice.isShowing());
	}

	@Test
	public void proVersionDialogOpensStoreOnlyOnOk() {
		AppUtils.showMessageDialogGetVersionPro(activity);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnCancel).performClick();
		assertFalse(dialog.isShowing());
		// getNextStartedActivity returns null here, proving that cancel only dismisses and starts
		// nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		AppUtils.showMessageDialogGetVersionPro(activity);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnOk).performClick();
		assertFalse(dialog.isShowing());
		// OK both dismisses the dialog and starts an ACTION_VIEW intent that carries a data URI.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertNotNull(started.getData());
	}

	@Test
	public void preferencesReadBackWhatWasSaved() {
		AppUtils.savePreferenceWithKey(activity, Constants.SEARCH_KEY_WORD, "drums");
		assertEquals("drums", AppUtils.getSavedPreferenceWithKey(activity, Constants.SEARCH_KEY_WORD, "none"));
		// Reading the raw SharedPreferences file proves the helper writes to
		// Constants.NAME_SHARED_PREFENCES in private mode.
		assertEquals("drums", activity.getSharedPreferences(Constants.NAME_SHARED_PREFENCES, Context.MODE_PRIVATE)
				.getString(Constants.SEARCH_KEY_WORD, null));
		// A missing key returns the caller's default, for both the String and the boolean
		// overloads.
		assertEquals("none", AppUtils.getSavedPreferenceWithKey(activity, "unsaved", "none"));
		assertTrue(AppUtils.getSavedPreferenceWithKey(activity, "unsaved", true));

		// A null context must not throw: the save is dropped and the read returns the default, and
		// the next line confirms "lost" was never stored.
		AppUtils.savePreferenceWithKey(null, "lost", "value");
		assertEquals("none", AppUtils.getSavedPreferenceWithKey(null, Constants.SEARCH_KEY_WORD, "none"));
		assertEquals("none", AppUtils.getSavedPreferenceWithKey(activity, "lost", "none"));
	}

	@Test
	public void keyboardShowsTogglesAndHides() {
		EditText view = new EditText(activity);
		activity.setContentView(view);
		ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));

		// Showing the keyboard also gives the view focus.
		AppUtils.showKeyboardMachine(activity, view);
		assertTrue(view.hasFocus());
		assertTrue(keyboard.isSoftInputVisible());
		// Each toggle flips the visibility: shown, then hidden, then shown again.
		AppUtils.toggleKeyboardMachine(activity);
		assertFalse(keyboard.isSoftInputVisible());
		AppUtils.toggleKeyboardMachine(activity);
		assertTrue(keyboard.isSoftInputVisible());

		// With no current focus the hide call does nothing; it hides the keyboard only once the
		// activity reports a focused view.
		AppUtils.hideKeyboardMachine(activity);
		assertTrue(keyboard.isSoftInputVisible());
		shadowOf(activity).setCurrentFocus(view);
		AppUtils.hideKeyboardMachine(activity);
		assertFalse(keyboard.isSoftInputVisible());
	}

	/**
	 * The detailed state is taken from the State constant of the same name, so DISCONNECTED maps
	 * to DetailedState.DISCONNECTED; subtype 0, available true.
	 */
	private static NetworkInfo network(int type, NetworkInfo.State state) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
	}

	@Test
	public void internetNeedsAConnectedNetwork() {
		ShadowConnectivityManager networks = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// An inactive default network reports no internet whatever the per-type entries hold.
		networks.setDefaultNetworkActive(false);
		assertFalse(AppUtils.isConnectedToInternet(activity));

		// With the default network active, mobile and Wi-Fi both disconnected still count as
		// offline; connecting only Wi-Fi is enough to report online.
		networks.setDefaultNetworkActive(true);
		networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		assertFalse(AppUtils.isConnectedToInternet(activity));
		networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		assertTrue(AppUtils.isConnectedToInternet(activity));
	}
}
