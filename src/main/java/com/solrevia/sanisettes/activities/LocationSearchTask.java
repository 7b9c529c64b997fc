/*
 * Finds the sanisettes nearest to a device location in the background and posts them with that
 * location as the reference address. The search uses the execute parameter, while the reference
 * coordinates come from the location given to the constructor. The address text is whatever the
 * activity's address view shows when the search finishes; the lookup that fills it runs as a
 * separate task.
 */
package com.solrevia.sanisettes.activities;

import android.location.Location;
import android.os.AsyncTask;

import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.SanisetteLoader;
import com.solrevia.sanisettes.utils.SanisetteSelection;
import com.solrevia.sanisettes.utils.ServiceHolder;

import java.util.ArrayList;

class LocationSearchTask extends AsyncTask<Location,Void,ArrayList<Sanisette>> {

    final LocationActivity activity;
    final Location location;

    LocationSearchTask(LocationActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    protected ArrayList<Sanisette> doInBackground(Location... params) {
        // Only params[0] is read.
        return SanisetteLoader.getInstance(activity).findNearest(params[0]);
    }

    @Override
    protected void onPostExecute(ArrayList<Sanisette> result) {
        Sanisette address = new Sanisette();
        address.setAddress(activity.addressView.getText().toString());
        address.setLongitude(location.getLongitude());
        address.setLatitude(location.getLatitude());
        // Built with the two-argument form, without the extra flag the address search passes.
        ServiceHolder.getInstance().post(new SanisetteSelection(result, address));
    }

}
