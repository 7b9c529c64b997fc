/*
 * Home screen that routes its buttons to the other screens and keeps the address button enabled
 * only while a connection is available. onCreate binds every button to this single click listener
 * and registers with the listener registry. It then calls onConnectionChanged once so the button
 * starts in the correct state. The banner ad is loaded in onCreate and is paused, resumed and
 * destroyed along with the activity lifecycle.
 */
package com.solrevia.sanisettes.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.utils.listeners.ConnectionListener;
import com.solrevia.sanisettes.utils.listeners.ListenerRegistry;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ConnectionListener {

    /**
     * Assigned in onCreate; onPause, onResume and onDestroy all dereference it, relying on
     * onCreate having run first.
     */
    private AdView adView;
    private FloatingActionButton updateButton;
    private Button locationButton;
    private Button addressButton;
    private Button allButton;
    private Button aboutButton;

    @Override
    public void onConnectionChanged() {
        // The state is read from the registry on each call rather than passed in by the callback.
        boolean connectionAvailable = ListenerRegistry.getInstance().isConnected(this);
        // The button ends up enabled exactly when the registry reports a connection, and disabled
        // otherwise.
        if (connectionAvailable) {
            addressButton.setEnabled(true);
        } else {
            addressButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id, so the layout ids must be distinct. Both the floating update
        // button and the location button open the location screen.
        if (locationButton.getId() == view.getId() || updateButton.getId() == view.getId()) {
            Intent intent = new Intent(HomeActivity.this, LocationActivity.class);
            startActivity(intent);
        } else if (addressButton.getId() == view.getId()) {
            Intent intent = new Intent(HomeActivity.this, AddressAutocompleteActivity.class);
            startActivity(intent);
        } else if (allButton.getId() == view.getId()) {
            Intent intent = new Intent(HomeActivity.this, AllActivity.class);
            startActivity(intent);
        } else if (aboutButton.getId() == view.getId()) {
            Intent intent = new Intent(HomeActivity.this, AboutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        updateButton = (FloatingActionButton) findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);

        locationButton = (Button) findViewById(R.id.location_button);
        locationButton.setOnClickListener(this);

        // Must be assigned before the initial onConnectionChanged call below, which enables or
        // disables it.
        addressButton = (Button) findViewById(R.id.address_button);
        addressButton.setOnClickListener(this);

        allButton = (Button) findViewById(R.id.all_button);
        allButton.setOnClickListener(this);

        aboutButton = (Button) findViewById(R.id.about_button);
        aboutButton.setOnClickListener(this);

        //add listener
        ListenerRegistry.getInstance().addListener(this);

        //check initial value
        onConnectionChanged();

        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        // The request is built with no targeting options and loaded straight into the banner found
        // above.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Called when leaving the activity
     */
    @Override
    protected void onPause() {
        // The ad is paused whenever the activity leaves the foreground, before the superclass
        // pause runs.
        adView.pause();
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    protected void onResume() {
        // The ad resumes alongside the activity, matching the pause in onPause.
        adView.resume();
        super.onResume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        adView.destroy();
        // The ad is destroyed before the superclass teardown, so it is not used after the activity
        // is gone.
        super.onDestroy();
    }

}
