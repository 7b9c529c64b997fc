package com.solrevia.sanisettes.fragments;

import android.os.Bundle;
import android.support.v4.app.bk;
import android.support.v4.app.y;

import com.a.a.l;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.solrevia.sanisettes.utils.SanisetteSelection;

import java.util.ArrayList;

public class SanisetteListFragment extends bk {

    public static SanisetteListFragment newInstance() {
        return new SanisetteListFragment();
    }

    private SanisetteAdapter adapter;
    private ArrayList items;
    /**
     * These are filled in by the SanisetteAdapter constructor, so they only hold real colours once
     * the adapter exists.
     */
    int primaryColor, ratpColor;

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);

        final y activity = j();

        items = new ArrayList();
        adapter = new SanisetteAdapter(this, activity, R.layout.list_item, items);
        a(adapter);

        // Paired with the b(this) call in f(), where an IllegalArgumentException is ignored.
        ServiceHolder.getInstance().a(this);
    }

    @Override
    public void f() {
        super.f();
        try {
            ServiceHolder.getInstance().b(this);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @l
    public void onLocationChanged(SanisetteSelection event) {
        items.clear();
        // The list is cleared and refilled in place because the adapter keeps this exact list.
        // Assigning a new list to items would leave the adapter showing old data.
        items.addAll(0,event.getSanisettes());
        adapter.notifyDataSetChanged();
    }

}
