/*
 * Registers on the bus for as long as it lives, and loads every toilet once on creation and again
 * on each MapReadyEvent.
 */
package com.solrevia.sanisettes.activities;

import android.os.Bundle;

import com.solrevia.sanisettes.utils.MapReadyEvent;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.squareup.otto.Subscribe;

/**
 * Shows every stored toilet in both tabs, with no reference address. The load runs again once the
 * map is set up, so the map tab gets it whichever comes first.
 */
public class AllActivity extends SplittedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHolder.getInstance().register(this);
        new AllLoadTask(this).execute();
    }

    @Subscribe
    public void onMapReady(MapReadyEvent event) {
        // Unlike the address screen, nothing needs resolving first, so the reload is
        // unconditional.
        new AllLoadTask(this).execute();
    }

    @Override
    protected void onDestroy() {
        ServiceHolder.getInstance().unregister(this);
        super.onDestroy();
    }
}
