// Stand-in for Google Maps' map (a renderer, not rebuilt): keeps the markers, the camera updates
// and the info window adapter that it is given.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class c {

    public final List<com.google.android.gms.maps.model.e> markers =
            new ArrayList<com.google.android.gms.maps.model.e>();
    public CameraUpdate camera;
    public e infoWindowAdapter;

    public void a() {
        markers.clear();
    }

    public com.google.android.gms.maps.model.e a(MarkerOptions options) {
        com.google.android.gms.maps.model.e marker = new com.google.android.gms.maps.model.e(options);
        markers.add(marker);
        return marker;
    }

    public void a(CameraUpdate update) {
        camera = update;
    }

    public void b(CameraUpdate update) {
        camera = update;
    }

    public void a(e adapter) {
        infoWindowAdapter = adapter;
    }
}
