/*
 * Binds each Sanisette to a list row and reuses recycled rows through a ViewHolder kept in the
 * row's tag. The constructor fills the owning fragment's primaryColor and ratpColor fields, which
 * getView reads later, so both colors are set before any row is drawn. Rows show the address,
 * opening hours and distance. Entries with a non-empty station get the second color, a "line :
 * station" title and their own description instead.
 */
package com.solrevia.sanisettes.fragments;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.Sanisette;

import java.util.ArrayList;

class SanisetteAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    final SanisetteListFragment fragment;

    public SanisetteAdapter(SanisetteListFragment fragment, Context context, int resource, ArrayList items) {
        super(context, resource, items);
        this.fragment = fragment;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stored on the fragment because the fragment declares these fields. This adapter is their
        // only reader.
        fragment.primaryColor = fragment.getResources().getColor(R.color.primary);
        fragment.ratpColor = fragment.getResources().getColor(R.color.ratp);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        Sanisette sanisette = (Sanisette) getItem(position);

        if (null == sanisette) {
            view = null;
            Log.d("Sanisettes", "Could not find element at position " + position);
        } else {

            final ViewHolder viewHolder;
            // A null convertView means there is no row to recycle. The layout is inflated and its
            // child views are looked up once and cached in the tag.
            if (null == view) {
                // This a new view we inflate the new layout
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.list_item, null);
                viewHolder.typeView = view.findViewById(R.id.type);
                viewHolder.addressView = (TextView) view.findViewById(R.id.address);
                viewHolder.descriptionView = (TextView) view.findViewById(R.id.description);
                viewHolder.distanceView = (TextView) view.findViewById(R.id.distance);
                view.setTag(viewHolder);

            } else {
                // A recycled row was inflated by the branch above, so its tag holds that
                // ViewHolder.
                viewHolder = (ViewHolder) view.getTag();
            }

            if (null != sanisette.getAddress()) {
                viewHolder.addressView.setText(sanisette.getAddress());

                // Opening hours are prefixed with the localized label. Empty or null hours hide
                // the line so a recycled row shows no stale text.
                if (!TextUtils.isEmpty(sanisette.getOpeningHours())) {
                    viewHolder.descriptionView.setText(fragment.getString(R.string.opening_hours) + " " + sanisette.getOpeningHours());
                    viewHolder.descriptionView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.descriptionView.setVisibility(View.GONE);
                }

                // A distance of exactly 0.0 counts as no distance and hides the field. Any other
                // value is truncated toward zero, so 87.6 shows as "87m".
                if (sanisette.getDistance() != 0.0) {
                    viewHolder.distanceView.setText((int) sanisette.getDistance() + "m");
                    viewHolder.distanceView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.distanceView.setText("");
                    viewHolder.distanceView.setVisibility(View.GONE);
                }
            } else {
                // No address: clear what a recycled row still shows.
                viewHolder.addressView.setText("");
                viewHolder.descriptionView.setVisibility(View.GONE);
                viewHolder.distanceView.setVisibility(View.GONE);
            }

            // Reset to the default color first, because a recycled row may still carry the station
            // color.
            viewHolder.typeView.setBackgroundColor(fragment.primaryColor);
            // Station entries overwrite the address-based text set above. The title becomes "line
            // : station", and the description replaces the opening hours or is hidden when empty.
            if (!TextUtils.isEmpty(sanisette.getStation())) {
                viewHolder.typeView.setBackgroundColor(fragment.ratpColor);
                viewHolder.addressView.setText(sanisette.getLine() + " : " + sanisette.getStation());
                if(!TextUtils.isEmpty(sanisette.getDescription())){
                    viewHolder.descriptionView.setText(sanisette.getDescription());
                    viewHolder.descriptionView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.descriptionView.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }
}
