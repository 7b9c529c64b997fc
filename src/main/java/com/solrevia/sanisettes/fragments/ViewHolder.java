/*
 * Caches a list row's child views so recycled rows skip findViewById lookups.
 */
package com.solrevia.sanisettes.fragments;

import android.view.View;
import android.widget.TextView;

public class ViewHolder {

    View typeView;
    TextView addressView;
    TextView descriptionView;
    TextView distanceView;

}
