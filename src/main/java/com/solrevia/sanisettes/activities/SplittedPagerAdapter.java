/*
 * Supplies the two pages of the split screen: a list fragment at position 0 and a map fragment at
 * position 1. Each page is titled with an upper-cased string resource. Fragments are created on
 * first request and cached in fields, so later getItem calls for the same position return the same
 * instance.
 */
package com.solrevia.sanisettes.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.fragments.SanisetteListFragment;
import com.solrevia.sanisettes.fragments.SanisetteMapFragment;

import java.util.Locale;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SplittedPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both fragment fields start null and are filled lazily by getItem.
     */
    private SanisetteListFragment listFragment;
    private SanisetteMapFragment mapFragment;
    /**
     * Used only to resolve the page-title strings.
     */
    final SplittedActivity activity;

    public SplittedPagerAdapter(SplittedActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Fragment fragment = null;
        // Any position other than 0 or 1 yields null; getCount limits the pager to those two
        // positions.
        switch (position) {
            case 0:
                if (listFragment == null) {
                    listFragment = SanisetteListFragment.newInstance();
                }
                fragment = listFragment;
                break;
            case 1:
                if (mapFragment == null) {
                    mapFragment = SanisetteMapFragment.newInstance();
                }
                fragment = mapFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The default locale drives the upper-casing, so the titles follow the device's language
        // rules.
        Locale l = Locale.getDefault();
        // Stays empty for any position other than 0 or 1.
        String title = "";
        switch (position) {
            case 0:
                title = activity.getString(R.string.list).toUpperCase(l);
                break;
            case 1:
                title = activity.getString(R.string.map).toUpperCase(l);
                break;
        }
        return title;
    }
}
