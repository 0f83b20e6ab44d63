/*
 * Robolectric test that finds the app's launcher activity through the package manager, starts it
 * with its own launch intent, and checks that its custom action bar reads "Donation" and that the
 * navigation button finishes the activity.
 */
package com.app.blueeagle.audioeditorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

	@Test
	public void launcherShowsDonationBarAndNavigationFinishes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry; if there is none this
		// returns null and the next line fails.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass fails with ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		View bar = activity.getActionBar().getCustomView();
		assertEquals("Donation", ((TextView) bar.findViewById(R.id.txtMainTitleActionBar)).getText().toString());
		bar.findViewById(R.id.btn_navigation_item).performClick();
		assertTrue(activity.isFinishing());
	}
}
