// Stand-in for Google Maps' LatLngBounds builder: a(point) includes a point, a() builds the
// bounds, and like the real one refuses to build with no point.
package com.google.android.gms.maps.model;

public final class d {

    private double south = Double.MAX_VALUE;
    private double west = Double.MAX_VALUE;
    private double north = -Double.MAX_VALUE;
    private double east = -Double.MAX_VALUE;

    public d a(LatLng point) {
        south = Math.min(south, point.a);
        north = Math.max(north, point.a);
        west = Math.min(west, point.b);
        east = Math.max(east, point.b);
        return this;
    }

    public LatLngBounds a() {
        if (south > north) {
            throw new IllegalStateException("no included points");
        }
        return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
}
