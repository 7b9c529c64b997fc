// Stand-in for Google Play services' AutocompletePredictionBuffer.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class AutocompletePredictionBuffer extends DataBuffer<AutocompletePrediction> {

    public AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        super(status, predictions);
    }
}
