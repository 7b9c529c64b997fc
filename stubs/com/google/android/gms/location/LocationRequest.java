// Stand-in for Google Play services' LocationRequest: a(long) the interval, b(long) the fastest
// interval, a(int) the priority (100: high accuracy).
package com.google.android.gms.location;

public final class LocationRequest {

    long interval;
    long fastestInterval;
    int priority;

    public LocationRequest a(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest b(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }
}
