// Stand-in for Google Analytics (an analytics service, not rebuilt): takes the reports and sends
// nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void enableAutoActivityReports(Application application) {
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
