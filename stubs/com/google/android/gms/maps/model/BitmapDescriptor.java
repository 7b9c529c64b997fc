// Stand-in for Google Maps' marker icon: a drawable resource, or the default marker of a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;
    public final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
