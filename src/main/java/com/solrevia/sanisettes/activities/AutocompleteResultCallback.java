/*
 * Turns a buffer of place-autocomplete predictions into address beans and refreshes the activity's
 * suggestion list with them. Each prediction's full text becomes the bean name, styled with the
 * activity's underline span, and its place id becomes the bean id. The activity's results are
 * cleared on every call, so a failed status empties and hides the list. The buffer is released at
 * the end.
 */
package com.solrevia.sanisettes.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.solrevia.sanisettes.models.AddressBean;

import java.util.ArrayList;
import java.util.Iterator;

class AutocompleteResultCallback implements ResultCallback<AutocompletePredictionBuffer> {

    final AddressAutocompleteActivity activity;

    AutocompleteResultCallback(AddressAutocompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AutocompletePredictionBuffer autocompletePredictions) {
        Log.d("Sanisettes", "getGoogleAutocompleteAddress onResult = "+ autocompletePredictions);

        // Stays empty when the status is not a success, which wipes the previous suggestions
        // below.
        ArrayList<AddressBean> addressAutocompleteResultBeanList = new ArrayList<AddressBean>();
        if (autocompletePredictions.getStatus().isSuccess()) {
            Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            while (iterator.hasNext()) {
                AutocompletePrediction autocompletePrediction = iterator.next();

                AddressBean addressAutocompleteResultBean = new AddressBean();
                // getFullText applies the given character style to the parts of the text that
                // matched the query.
                addressAutocompleteResultBean.setName(autocompletePrediction.getFullText(activity.underlineSpan));
                addressAutocompleteResultBean.setId(autocompletePrediction.getPlaceId());

                Log.d("Sanisettes", "getGoogleAutocompleteAddress addressAutocompleteResultBean = "+ addressAutocompleteResultBean);
                addressAutocompleteResultBeanList.add(addressAutocompleteResultBean);
            }
        }

        //UPDATE LIST
        activity.results.clear();
        if(addressAutocompleteResultBeanList.size() > 0){
            activity.results.addAll(addressAutocompleteResultBeanList);
        }
        // The adapter is notified only after the shared results list has been replaced, so it
        // redraws from the new contents.
        activity.adapter.notifyDataSetChanged();
        // Visibility follows the count: zero results hides the list, any result shows it.
        if(activity.results.size() > 0){
            activity.resultList.setVisibility(View.VISIBLE);
        } else{
            activity.resultList.setVisibility(View.GONE);
        }

        // Released last, after every prediction has been read; the buffer must not be used after
        // this call.
        autocompletePredictions.release();
    }
}
