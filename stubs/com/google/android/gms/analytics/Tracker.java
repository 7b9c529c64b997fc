// Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt): c(boolean) is a
// tracking switch under the released build's short name, which its one call doesn't tell apart
// from the others; nothing is sent.
package com.google.android.gms.analytics;

public final class Tracker {

    public void c(boolean enabled) {
    }
}
