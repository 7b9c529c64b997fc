/*
 * Sets up analytics when the application process starts. onCreate builds a tracker from the
 * analytics XML resource after enabling automatic activity reports.
 */
package com.solrevia.sanisettes.activities;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.solrevia.sanisettes.R;

public class ToiletsApplication extends Application {

	/**
	 * Synchronized on the application instance. onCreate calls it once and discards the returned
	 * tracker.
	 */
	synchronized Tracker initAnalytics() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        analytics.enableAutoActivityReports(this);

        Tracker tracker = analytics.newTracker(R.xml.analytics);
		tracker.c(true);

        return tracker;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after the superclass onCreate, before any activity of the app is created.
		this.initAnalytics();
	}
}
