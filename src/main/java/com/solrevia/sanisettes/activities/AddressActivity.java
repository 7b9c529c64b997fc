/*
 * Turns the place id passed in by AddressAutocompleteActivity into a full Place through the places
 * service, shows its address and starts an AddressSearchTask on it. Two triggers race: the lookup
 * result and the MapReadyEvent posted on the bus. The search runs from whichever one sees a
 * resolved place, so it can run twice. The client connects in onStart and disconnects in onStop,
 * while the bus registration spans onCreate to onDestroy.
 */
package com.solrevia.sanisettes.activities;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.solrevia.sanisettes.models.AddressBean;
import com.solrevia.sanisettes.utils.MapReadyEvent;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.squareup.otto.Subscribe;

/**
 * Finds the toilets nearest to the place chosen in AddressAutocompleteActivity. The search runs
 * again once the map is set up, so the map tab gets it whichever comes first.
 */
public class AddressActivity extends SplittedActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<PlaceBuffer> {

    /**
     * Null until the lookup succeeds; both search triggers and the lookup guard read it.
     */
    Place address;
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHolder.getInstance().register(this);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ServiceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // A reconnect after onStop and onStart reaches here again; a place already resolved skips
        // a second lookup.
        if (address == null) {
            AddressBean addressBean = getIntent().getParcelableExtra("address");
            Places.GeoDataApi.getPlaceById(googleApiClient, addressBean.getId()).setResultCallback(this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        googleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    public void onResult(PlaceBuffer places) {
        // Only the first place is used; a failed or empty answer leaves address null, so nothing
        // is searched and the map event does nothing either.
        if (places.getStatus().isSuccess() && places.getCount() > 0) {
            address = places.get(0);
            addressView.setText(address.getAddress());
            new AddressSearchTask(this).execute();
        }
        places.release();
    }

    @Subscribe
    public void onMapReady(MapReadyEvent event) {
        if (address != null) {
            new AddressSearchTask(this).execute();
        }
    }
}
