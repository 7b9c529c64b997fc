/*
 * Lists the Sanisettes from each SanisetteSelection posted on the shared event bus, using a
 * SanisetteAdapter over a list this fragment owns. The list and adapter are created before the
 * fragment registers, so they already exist when an event arrives.
 */
package com.solrevia.sanisettes.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;

import com.squareup.otto.Subscribe;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.solrevia.sanisettes.utils.SanisetteSelection;

import java.util.ArrayList;

public class SanisetteListFragment extends ListFragment {

    public static SanisetteListFragment newInstance() {
        return new SanisetteListFragment();
    }

    private SanisetteAdapter adapter;
    private ArrayList items;
    /**
     * Filled by the SanisetteAdapter constructor and read by it when coloring rows.
     */
    int primaryColor, ratpColor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = getActivity();

        items = new ArrayList();
        adapter = new SanisetteAdapter(this, activity, R.layout.list_item, items);
        setListAdapter(adapter);

        // Paired with the unregister(this) call in onDestroy(), where an IllegalArgumentException is ignored.
        ServiceHolder.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ServiceHolder.getInstance().unregister(this);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Subscribe
    public void onLocationChanged(SanisetteSelection event) {
        // The list is edited in place rather than replaced, because the adapter holds this same
        // instance. notifyDataSetChanged then redraws the rows from it.
        items.clear();
        items.addAll(0,event.getSanisettes());
        adapter.notifyDataSetChanged();
    }

}
