/*
 * Static helpers shared by the app's screens: they build centered, full-width dialogs with
 * transparent window backgrounds, read and write values in one private preferences file named by
 * Constants, show or hide the soft keyboard, install a custom action bar view, and check whether
 * any network is connected. The network-failure and timeout helpers each create a title-less
 * Dialog and hand it to showMessageDialogCustomize, which fills the message layout and shows it.
 * Each dialog helper sets the content view before looking up child views, and calls show() only
 * after the window layout is set.
 */
package com.app.blueeagle.audioeditorpro;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppUtils {
	/**
	 * Function show circle Dialog progress
	 * @param activity
	 * @param fDialog
	 * @param message
	 */
	public static void showDialogProgress (Activity activity, Dialog fDialog, String message) {
		// The transparent window background leaves only the inflated layout visible; any window
		// feature request on the caller's Dialog has to come before the setContentView call below.
		fDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		fDialog.setContentView(R.layout.dialog_processing);

		TextView textView = (TextView) fDialog.findViewById(R.id.text_messages);
		// A null message keeps whatever text the layout already defines.
		if (message != null){
			textView.setText(message);
		}
		
		Window window = fDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.CENTER;
		window.setAttributes(wlp);
		// Width matches the screen and height wraps the content, with the window centered; every
		// dialog built here repeats this sizing.
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// animate imageview when screen shows loading result
		final ImageView imgSpin = (ImageView) fDialog.findViewById(R.id.imgSpin);

		final Animation myRotation = AnimationUtils.loadAnimation(activity, R.anim.customprogress);
		// The listener restarts the same animation each time it ends, so each finished rotation
		// immediately starts another.
		myRotation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgSpin.startAnimation(myRotation);
			}
		});
		// Starts the first run; every later run comes from the listener above.
		imgSpin.startAnimation(myRotation);

		// No cancelable flag is set here, so the caller's own Dialog settings decide whether back
		// presses or outside touches close it.
		fDialog.show();
	}

	/**
	 * Function show Dialog to notify when network connect is fail
	 * @param context
	 */
    public static void showNetworkConnectedIsFail(Context context){
    	// Each call builds and shows a new Dialog, so repeated calls stack separate dialogs.
    	final Dialog fDialog = new Dialog(context);

    	// The title must be removed before showMessageDialogCustomize sets the content view,
    	// because window features can't be requested once content is added.
    	fDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	// The OK button is the only built-in way to close this dialog, since
    	// showMessageDialogCustomize makes it non-cancelable.
    	View.OnClickListener onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (fDialog != null && fDialog.isShowing()){
					fDialog.cancel();
					fDialog.dismiss();
				}
			}
		};

    	// Null negative text and listener leave the cancel button as the layout defines it, so
    	// only OK is wired.
    	showMessageDialogCustomize(fDialog, context.getResources().getString(R.string.internet_connection_information),
    			context.getResources().getString(R.string.please_connect_to_working_internet), context.getResources().getString(R.string.text_ok), onClickListener , 
    			null, null);
    }
    
    /**
     * Function show Dialog Timeout when network timeout
     * @param context
     */
    public static void showTimeout(Context context){
    	// Built the same way as the network-failure dialog, with only the title and message
    	// strings differing.
    	final Dialog fDialog = new Dialog(context);

    	fDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	View.OnClickListener onClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (fDialog != null && fDialog.isShowing()){
					fDialog.cancel();
					fDialog.dismiss();
				}
			}
		};
    	showMessageDialogCustomize(fDialog, context.getResources().getString(R.string.text_time_out),
    		context.getResources().getString(R.string.text_time_out_content), context.getResources().getString(R.string.text_ok),
    		onClickListener , null, null);
    }
	
    /**
     * 
     * Function show Customize Dialog 
     * @param customDialog - view custom dialog
     * @param titleDialog - header of dialog
     * @param messageDialogContent - content of message dialog
     * @param textPositiveButton - text of Positive button
     * @param onClickListenerPositiveButton - listen onclick Positive button
     * @param textNegativeButton - text of negative button
     * @param onClickListenerNegativeButton - listen onclick negative button
     */
	public static void showMessageDialogCustomize(final Dialog customDialog,
			String titleDialog, String messageDialogContent,
			String textPositiveButton,
			View.OnClickListener onClickListenerPositiveButton,
			String textNegativeButton,
			View.OnClickListener onClickListenerNegativeButton) {
		customDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		customDialog.setContentView(R.layout.dialog_message);
		// Back presses and outside touches won't close it, so closing is left to code such as the
		// button listeners passed in.
		customDialog.setCancelable(false);

		TextView txtTitle = (TextView) customDialog
				.findViewById(R.id.title);
		TextView txtContent = (TextView) customDialog
				.findViewById(R.id.content);

		// A null title hides the title view with GONE, so it takes no space in the layout.
		if (titleDialog != null) {
			txtTitle.setText(titleDialog);

		} else {
			txtTitle.setVisibility(View.GONE);
		}
		
		txtContent.setText(messageDialogContent);

		Button btnPositive = (Button) customDialog
				.findViewById(R.id.btnOk);
		btnPositive.setText(textPositiveButton);
		// The listener is attached as given; if the dialog should close on click, the listener
		// must dismiss it itself.
		btnPositive.setOnClickListener(onClickListenerPositiveButton);

		// The cancel button is revealed and wired only when a listener is given; text alone leaves
		// the button as the layout defines it.
		if (onClickListenerNegativeButton != null) {
			Button btnNegative = (Button) customDialog
					.findViewById(R.id.btnCancel);
			btnNegative.setText(textNegativeButton);
			btnNegative.setVisibility(View.VISIBLE);
			btnNegative.setOnClickListener(onClickListenerNegativeButton);
		}

		Window window = customDialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.CENTER;
		window.setAttributes(wlp);
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		customDialog.show();
	}
	
	/**
	 * Function show Dialog to get version pro
	 * @param context
	 */
	public static void showMessageDialogGetVersionPro(final Context context) {
		// Unlike the other message dialogs, this one uses its own layout with fixed text and wires
		// both of its buttons here.
		final Dialog dialogGetVersion = new Dialog(context);
		dialogGetVersion.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogGetVersion.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialogGetVersion.setContentView(R.layout.dialog_message_intro);
		dialogGetVersion.setCancelable(false);

		Button ok = (Button) dialogGetVersion
				.findViewById(R.id.btnOk);
		Button cancel = (Button) dialogGetVersion
				.findViewById(R.id.btnCancel);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, then an ACTION_VIEW intent for a fixed URI is
				// started from the given context.
				dialogGetVersion.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://amzn.com/B014EVGHMK"));
				context.startActivity(intent);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogGetVersion.dismiss();
			}
		});

		Window window = dialogGetVersion.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();

		wlp.gravity = Gravity.CENTER;
		window.setAttributes(wlp);
		window.setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		dialogGetVersion.show();
	}
    /**
     * 
     * Function get saved string value in the machine 
     * @param context
     */
    public static String getSavedPreferenceWithKey (Context context, String key, String defValue) {
    	// A null context skips the lookup and returns defValue unchanged, e.g.
    	// getSavedPreferenceWithKey(null, key, "x") returns "x"; otherwise the stored string is
    	// returned, or defValue when the key is absent.
    	if (context != null) {
			SharedPreferences preference = context.getSharedPreferences(Constants.NAME_SHARED_PREFENCES, Context.MODE_PRIVATE);
			defValue = preference.getString(key,defValue);
		}
    	return defValue;
    }
    /**
     * 
     * Function get saved boolean value in the machine 
     * @param context
     * @param key
     * @param defValue
     * @return the saved value, or defValue when none is saved
     */
    public static boolean getSavedPreferenceWithKey (Context context, String key, boolean defValue) {
    	// Follows the same rule as the string overload: a null context or a missing key yields
    	// defValue.
    	if (context != null) {
			SharedPreferences preference = context.getSharedPreferences(Constants.NAME_SHARED_PREFENCES, Context.MODE_PRIVATE);
			defValue = preference.getBoolean(key,defValue);
		}
    	return defValue;
    }
    
    /**
     * Function save string value in the machine
     * @param context
     */
    public static void savePreferenceWithKey (Context context, String key, String defValue) {
    	// The third argument, named defValue, is the value written; a null context makes the call
    	// do nothing.
    	if (context != null) {
    		SharedPreferences preference = context.getSharedPreferences(Constants.NAME_SHARED_PREFENCES, Context.MODE_PRIVATE);
    		SharedPreferences.Editor editor = preference.edit();
    		editor.putString(key, defValue);
    		// commit() writes to storage synchronously, blocking the calling thread until the
    		// write completes.
    		editor.commit();
    	}
    }
    /**
     * 
     * Function show Soft Keyboard when needed on the screen
     * @param context
     * @param view
     */
	public static void showKeyboardMachine(Context context, View view) {
		// requestFocus() returns false when the view can't take focus, and then the keyboard isn't
		// requested, since the input method serves the focused view.
		if (view.requestFocus()) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}
	/**
	 * Function toggle KeyBoard
	 * @param context - in Activity
	 */
	public static void toggleKeyboardMachine(Context context) {
		InputMethodManager imgr = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the keyboard when hidden; hides it only if it was shown implicitly, so a keyboard
		// the user opened explicitly stays open.
		imgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	/**
	 * 
	 * Function hide Soft Keyboard when needed on the screen
	 * @param activity
	 */
	public static void hideKeyboardMachine(Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the focused view; with nothing focused there is no token and
		// the keyboard is left as it is.
		View view = activity.getCurrentFocus();
		if (view != null) {
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),
					0);
		}
	}
	/**
	 * 
	 * Function setup ComponentActionBar
	 * @param context
	 * @param title
	 * @param onClickListener
	 */
	public static void setupCustomActionBar(ActionBar mActionBar, Context context, String title,
			View.OnClickListener onClickListener) {
		// The context must be an Activity, or this cast throws ClassCastException.
		ActionBar actionBar = ((Activity) context).getActionBar();
		// Inflate the custom action bar layout
        View v = LayoutInflater.from(context).inflate(R.layout.custom_action_bar, null);
        LinearLayout btn_navigation_item = (LinearLayout)v.findViewById(R.id.btn_navigation_item);
        ImageView ic_navigation_item = (ImageView)v.findViewById(R.id.ic_navigation_item);
		// Without a listener the navigation area shows the app icon as its background and gets no
		// click handler; with one, the whole navigation container, not just the icon, receives
		// clicks.
		if (onClickListener == null) {
	        ic_navigation_item.setBackgroundResource(R.drawable.icon_app);
		} else {
			btn_navigation_item.setOnClickListener(onClickListener);

		}

		// A null title hides the title view; otherwise the given text is shown.
		if (title == null) {
			v.findViewById(R.id.txtMainTitleActionBar).setVisibility(View.GONE);
		} else {
			TextView text_title = (TextView)v.findViewById(R.id.txtMainTitleActionBar);
			text_title.setText(title);
		}
		
        // The custom view fills the bar, and the home icon, built-in title and logo are turned off
        // so only the custom view shows; setDisplayShowCustomEnabled(true) is what makes it
        // appear.
        actionBar.setCustomView(v, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setLogo(null);
	}
	
    /**
     * Function check whether any network is connected
     * @param context
     * @return false in case network connect is Fail
     */
    public static boolean isConnectedToInternet(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Returns true at the first entry whose state is CONNECTED, e.g. a connected Wi-Fi
			// entry among disconnected mobile ones; a null service, a null array or no connected
			// entry gives false. Only the reported state is checked, not whether a remote host
			// answers.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;
	}
}
