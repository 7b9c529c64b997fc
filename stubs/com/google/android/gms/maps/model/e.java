// Stand-in for Google Maps' marker: a() its position, b() and a(String) its title, c() and
// b(String) its snippet, icon its icon.
package com.google.android.gms.maps.model;

public final class e {

    private final LatLng position;
    public BitmapDescriptor icon;
    private String title;
    private String snippet;

    public e(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng a() {
        return position;
    }

    public String b() {
        return title;
    }

    public String c() {
        return snippet;
    }

    public void a(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void a(String title) {
        this.title = title;
    }

    public void b(String snippet) {
        this.snippet = snippet;
    }
}
