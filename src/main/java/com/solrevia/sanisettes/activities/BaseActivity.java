/*
 * Shared base for the app's activities. The action-bar home button acts as back, and each start
 * and stop is reported to Google Analytics.
 */
package com.solrevia.sanisettes.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.analytics.GoogleAnalytics;

public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retVal = true;
        switch (item.getItemId()) {
            // The home (up) item is consumed here and retVal stays true.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                // Every other item is left to the superclass, which decides whether it was
                // handled.
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

}
