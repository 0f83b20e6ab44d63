/*
 * Shows the donation screen under a custom action bar whose navigation control closes it.
 */
package com.app.blueeagle.audioeditorpro;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class DonationActivity extends Activity {

    private ActionBar mActionbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.donation_layout);

        // Passing this Activity satisfies the cast in setupCustomActionBar, and the non-null
        // listener makes the navigation area clickable instead of showing the app icon.
        AppUtils.setupCustomActionBar(mActionbar, this, "Donation", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish(); // go back to last activity
            }
        });
    }
}
