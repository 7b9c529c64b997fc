// Stand-in for Google Maps' marker: its position, title, snippet and icon.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    /**
     * The real Marker exposes no public icon field and gives no way to read its icon back.
     */
    public BitmapDescriptor icon;
    private String title;
    private String snippet;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
