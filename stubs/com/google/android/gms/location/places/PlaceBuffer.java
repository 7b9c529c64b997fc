// Stand-in for Google Play services' PlaceBuffer.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class PlaceBuffer extends DataBuffer<Place> {

    PlaceBuffer(Status status, List<Place> places) {
        super(status, places);
    }
}
