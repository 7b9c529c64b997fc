// Stand-in for Google Maps' marker icon factory: a(resource id) or a(hue) of the default marker.
package com.google.android.gms.maps.model;

public final class b {

    public static BitmapDescriptor a(int resourceId) {
        return new BitmapDescriptor(resourceId, 0f);
    }

    public static BitmapDescriptor a(float hue) {
        return new BitmapDescriptor(0, hue);
    }
}
