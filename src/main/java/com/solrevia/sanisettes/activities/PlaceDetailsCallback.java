/*
 * Receives place details for a chosen suggestion. On a successful, non-empty result it hides the
 * suggestion list, puts the first place's address into the search field, stores that place's id in
 * the bean and asks the activity to load its location. The buffer is released whatever the
 * outcome.
 */
package com.solrevia.sanisettes.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.PlaceBuffer;
import com.solrevia.sanisettes.models.AddressBean;

class PlaceDetailsCallback implements ResultCallback<PlaceBuffer> {

    final AddressAutocompleteActivity activity;
    final AddressBean addressBean;

    PlaceDetailsCallback(AddressAutocompleteActivity activity, AddressBean addressBean) {
        this.activity = activity;
        this.addressBean = addressBean;
    }

    @Override
    public void onResult(PlaceBuffer places) {
        if (places.getStatus().isSuccess()) {
            // A failed or empty result leaves the UI and the bean unchanged.
            if (places.getCount() > 0) {
                activity.resultList.setVisibility(View.GONE);
                activity.searchInput.setText(places.get(0).getAddress());
                Log.d("Sanisettes", "getLocationForPlaceId places.get(0) = " + places.get(0));
                // The bean's id is overwritten with the id reported for the first place before the
                // location load starts.
                addressBean.setId(places.get(0).getId());
                activity.loadPlaceLocation(addressBean);
            }
        }
        places.release();
    }
}
