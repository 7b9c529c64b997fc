// Stand-in for Google Play services' Place: its address, id and LatLng.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public final class Place {

    private final String id;
    private final String address;
    private final LatLng latLng;

    Place(String id, String address, LatLng latLng) {
        this.id = id;
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
