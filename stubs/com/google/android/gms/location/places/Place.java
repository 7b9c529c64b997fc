// Stand-in for Google Play services' Place: a() its text, b() its id, c() its LatLng.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String id;
    private final String text;
    private final LatLng latLng;

    Place(String id, String text, LatLng latLng) {
        this.id = id;
        this.text = text;
        this.latLng = latLng;
    }

    public CharSequence a() {
        return text;
    }

    public String b() {
        return id;
    }

    public LatLng c() {
        return latLng;
    }
}
