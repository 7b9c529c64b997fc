// Stand-in for Google Maps' MarkerOptions: a(LatLng) the position, a(icon) the icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions a(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions a(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
