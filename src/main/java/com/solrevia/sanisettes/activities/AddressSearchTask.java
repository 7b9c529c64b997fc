/*
 * Finds the sanisettes nearest to the address chosen in the activity and publishes them with that
 * address as the reference point. The background step wraps the address coordinates in a Location
 * stamped with the current time and hands it to the loader. The UI step builds a Sanisette from
 * the shown address text and the same coordinates, then posts a selection through the shared
 * service holder.
 */
package com.solrevia.sanisettes.activities;

import android.location.Location;
import android.os.AsyncTask;

import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.SanisetteLoader;
import com.solrevia.sanisettes.utils.SanisetteSelection;
import com.solrevia.sanisettes.utils.ServiceHolder;

import java.util.ArrayList;
import java.util.Date;

class AddressSearchTask extends AsyncTask<String,Void,ArrayList<Sanisette>> {

    final AddressActivity activity;

    AddressSearchTask(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<Sanisette> doInBackground(String... params) {
        // The provider name is a fixed label. The location carries the address coordinates and the
        // current time.
        final Location address = new Location("Test");
        address.setLatitude(activity.address.getLatLng().latitude);
        address.setLongitude(activity.address.getLatLng().longitude);
        address.setTime(new Date().getTime());
        // The execute parameters are ignored, so activity.address must already be set when the
        // task runs.
        return SanisetteLoader.getInstance(activity).findNearest(address);
    }

    @Override
    protected void onPostExecute(ArrayList<Sanisette> result) {
        Sanisette referenceAddress = new Sanisette();
        // The address text is read here rather than in the background because it comes from a
        // view.
        referenceAddress.setAddress(activity.addressView.getText().toString());
        referenceAddress.setLongitude(activity.address.getLatLng().longitude);
        referenceAddress.setLatitude(activity.address.getLatLng().latitude);
        // Unlike the device-location search, which uses the two-argument form, this selection is
        // built with the third argument true.
        ServiceHolder.getInstance().post(new SanisetteSelection(result, referenceAddress, true));
    }

}
