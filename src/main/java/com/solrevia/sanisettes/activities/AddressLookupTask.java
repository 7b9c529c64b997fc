/*
 * Reverse-geocodes one location on a background thread into displayable address text, then writes
 * that text into the owning activity's address view on the UI thread. Only the first parameter is
 * read. A failed lookup and an empty result both fall back to the internet-error string, so the
 * view always receives some text.
 */
package com.solrevia.sanisettes.activities;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.util.Log;

import com.solrevia.sanisettes.R;

import java.io.IOException;
import java.util.List;

class AddressLookupTask extends AsyncTask<Location,Void,String> {

    final SplittedActivity activity;

    AddressLookupTask(SplittedActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Location... params) {
        try {
            Geocoder geocoder = new Geocoder(activity);
            List<Address> addresses =
                    geocoder.getFromLocation(params[0].getLatitude(), params[0].getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                // the second address line may be absent
                String secondLine = addresses.get(0).getAddressLine(1);
                // Example: address lines "A" and "B" give "A\nB". With no second line, only "A" is
                // returned.
                return addresses.get(0).getAddressLine(0) +
                        (secondLine != null ? "\n" + secondLine : "");
            }
        } catch (IOException ex) {
            Log.e("Sanisettes", "Geocoder error", ex);
        }

        // Reached after an IOException or when the geocoder returned no address.
        return activity.getString(R.string.error_internet);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread, so writing to the view is allowed here.
        activity.addressView.setText(result);
    }

}
