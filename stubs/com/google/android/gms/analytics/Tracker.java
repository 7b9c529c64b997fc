// Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt): c(boolean) turns
// exception reporting on or off; nothing is sent.
package com.google.android.gms.analytics;

public final class Tracker {

    public void c(boolean enabled) {
    }
}
