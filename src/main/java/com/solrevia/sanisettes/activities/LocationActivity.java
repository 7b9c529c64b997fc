/*
 * Tracks the device location through the fused location provider and, for each fix, shows the
 * geocoded address and searches for the nearest sanisettes. The API client connects in onStart and
 * disconnects in onStop. onConnected handles the last known fix, then asks for continuous updates,
 * first prompting for the fine-location permission when it is missing. Updates stop in onPause and
 * are requested again in onResume while the client is connected. A grant reported through
 * onRequestPermissionsResult starts them directly.
 */
package com.solrevia.sanisettes.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solrevia.sanisettes.dialogs.RationaleDialogFragment;
import com.solrevia.sanisettes.models.Sanisette;

import java.util.ArrayList;

public class LocationActivity extends SplittedActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Built in onCreate and connected in onStart; every callback here relies on it existing.
     */
    private GoogleApiClient googleApiClient;

    @Override
    public void onConnectionSuspended(int cause) {
        // After a suspension the client is told to reconnect at once, and onConnected runs again
        // when that succeeds.
        googleApiClient.connect();
    }

    /**
     * Called when a new location has been catch by the tracker
     * @param location
     */
    @Override
    @SuppressLint("NewApi")
    public void onLocationChanged(Location location) {
        // Each fix starts two independent tasks: the address lookup and the nearest-sanisette
        // search.
        requestAddress(location);
        Log.d("Sanisettes", "new user position :" + location);

        // The location is passed twice. The constructor copy gives the reference coordinates in
        // onPostExecute, and the execute parameter drives the search.
        AsyncTask<Location, Void, ArrayList<Sanisette>> loadLocationTask = new LocationSearchTask(this, location);
        // On API 11 and later, the thread-pool executor lets this search run alongside the address
        // lookup instead of waiting on the default executor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            loadLocationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, location);
        } else {
            loadLocationTask.execute(location);
        }
    }

    /**
     * Called when the client is connected
     * @param connectionHint
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // The last known fix is read only once the permission is granted, and may be null when no
        // location has been recorded yet. Only a non-null fix is handled at once, and the update
        // request below runs either way.
        Location location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ? LocationServices.FusedLocationApi.getLastLocation(googleApiClient) : null;
        if (location != null) {
            LocationActivity.this.onLocationChanged(location);
        }
        // Runs whether or not a last fix existed, so continuous updates or a permission prompt
        // always follow a connection.
        requestLastLocation();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Failures are only logged; no retry or resolution is attempted here.
        Log.i("Sanisettes", "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode());
    }

    private void requestLastLocation() {
        // Without the permission there are two routes: show the rationale dialog first, or request
        // the permission directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("Sanisettes", "LocationActivity.requestLastLocation() PERMISSION NOT GRANTED");
            // True when the user has already denied the permission once without choosing not to be
            // asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Log.d("Sanisettes", "LocationActivity.requestLastLocation() REQUEST PERMISSION RATIONALE");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.addToBackStack(null);
                RationaleDialogFragment dialogFragment = RationaleDialogFragment.newInstance();
                // When the dialog is confirmed, the callback issues the same permission request
                // with code 34.
                dialogFragment.setListener(new PermissionRequestCallback(this));
                dialogFragment.show(ft, "dialog");
            } else {
                Log.d("Sanisettes", "LocationActivity.requestLastLocation() REQUEST PERMISSION NOT RATIONALE");
                // 34 is the request code of the location permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
            }
        } else {
            Log.d("Sanisettes", "LocationActivity.requestLastLocation() PERMISSION GRANTED");
            // The only place updates start when the permission is already held.
            startLocationUpdates();
        }
    }

    protected void startLocationUpdates() {
        // Create the location request
        LocationRequest locationRequest = new LocationRequest();
        // Updates are asked for about every 10 seconds. Because of the fastest interval, they may
        // arrive as often as every 5 seconds when other requests produce fixes.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        // High accuracy matches the fine-location permission being requested.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Request location updates
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    protected void stopLocationUpdates() {
        // onPause can run before the client has connected, so removal is only attempted on a
        // connected client.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create a GoogleApiClient instance
        googleApiClient = new GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop whenever the activity leaves the foreground; onResume requests them again.
        stopLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("Sanisettes", "SanisettesMapFragment.onRequestPermissionsResult()");
        // Only request code 34 is handled; any other code is ignored.
        switch (requestCode) {
            // location permission request
            case 34: {
                // An empty result array means the request was interrupted. A denial leaves updates
                // off.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start the client is usually not connected yet, so onConnected makes the
        // request. This branch covers coming back after onPause while still connected.
        if (googleApiClient.isConnected()) {
            requestLastLocation();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting is asynchronous; onConnected or onConnectionFailed is called later.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient.isConnected()) {
            // Disconnecting in onStop pairs with the connect in onStart.
            googleApiClient.disconnect();
        }
    }

}
