/*
 * Shows Sanisettes as map markers and fits the camera around them. onActivityCreated looks up the
 * map fragment with id map in the activity's fragment manager and requests its map asynchronously.
 * onMapReady stores the map and runs initializeMap once, which sets the info window adapter, moves
 * the camera to a fixed start point and posts a MapReadyEvent on the shared bus. The fragment
 * listens on that bus only between onResume and onPause. Each SanisetteSelection redraws every
 * marker, gives the selected place its own icon and animates the camera to their bounds.
 */
package com.solrevia.sanisettes.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.MapReadyEvent;
import com.solrevia.sanisettes.utils.MarkerInfoWindowAdapter;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.solrevia.sanisettes.utils.SanisetteSelection;

import java.util.ArrayList;

public class SanisetteMapFragment extends Fragment implements OnMapReadyCallback {

    public static SanisetteMapFragment newInstance() {
        return new SanisetteMapFragment();
    }

    /**
     * Becomes true after initializeMap has run, so a later onMapReady only replaces the map
     * reference.
     */
    private boolean mapInitialized;

    /**
     * Null until onMapReady runs. onLocationChanged ignores events until then.
     */
    private GoogleMap map;

    private void initializeMap() {
        // getLayoutInflater needs the fragment attached. When it is detached, the adapter and
        // camera set-up are skipped, yet the flag below is still set and the event still posted,
        // so that set-up is not retried.
        if (isAdded()) {
            map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(getLayoutInflater(null)));
            // The camera starts at fixed coordinates with zoom level 11.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(48.856614, 2.352221), 11.0f);
            map.moveCamera(update);
        }
        mapInitialized = true;
        // post an event once the map is set up
        ServiceHolder.getInstance().post(new MapReadyEvent());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null parent means the container's layout parameters are not applied to the
        // inflated view.
        return inflater.inflate(R.layout.fragment_map, null, false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        if (!mapInitialized) {
            initializeMap();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the framework MapFragment from the activity's framework fragment manager, not this
        // support fragment's own manager. The cast requires the fragment with id map to be a
        // MapFragment.
        MapFragment f = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map);
        f.getMapAsync(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // onPause has normally unregistered this fragment already, so this second unregister
            // can throw.
            ServiceHolder.getInstance().unregister(this);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Subscribe
    public void onLocationChanged(SanisetteSelection event) {
        if (null != map) {

            ArrayList<Sanisette> sanisettes = event.getSanisettes();
            Sanisette selected = event.getSelected();

            // Removes all earlier markers, including the selected-place marker, so each event
            // draws a complete fresh set.
            map.clear();

            MarkerOptions markerOptions;

            // Collects every marker position, the selected place included, so the camera below
            // fits all of them.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // With a null selection no own-position marker is added, and the bounds come only from
            // the list.
            if (null != selected) {
                markerOptions = new MarkerOptions().position(new LatLng(selected.getLatitude(), selected.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_position));
                Marker myPlace = map.addMarker(markerOptions);
                builder.include(myPlace.getPosition());
            }

            Sanisette sanisette;
            Marker marker;
            String distance;
            // Station entries use "line : station" as the title, and the snippet is the
            // description (if any) on its own line followed by the distance. Other entries use the
            // address, then the opening hours (if any) and distance. The distance is truncated to an
            // int, so 152.8 gives 152.
            for (int i = 0; i < sanisettes.size(); i++) {
                sanisette = sanisettes.get(i);
                markerOptions = new MarkerOptions().position(new LatLng(sanisette.getLatitude(), sanisette.getLongitude()));
                marker = map.addMarker(markerOptions);
                if (!TextUtils.isEmpty(sanisette.getStation())) {
                    // Hue 171 marks station entries and hue 210 marks the others, so the two kinds
                    // differ in color.
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker(171.0f));
                    marker.setTitle(sanisette.getLine() + " : " + sanisette.getStation());
                    // The distance string resource is a format pattern that receives the truncated
                    // int.
                    distance = String.format(getActivity().getResources().getString(R.string.distance), (int) sanisette.getDistance());
                    marker.setSnippet((TextUtils.isEmpty(sanisette.getDescription()) ? "" : (sanisette.getDescription() + "\n")) + distance);
                } else {
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker(210.0f));
                    marker.setTitle(sanisette.getAddress());
                    distance = String.format(getActivity().getResources().getString(R.string.distance), (int) sanisette.getDistance());
                    marker.setSnippet((TextUtils.isEmpty(sanisette.getOpeningHours()) ? "" : (getActivity().getResources().getString(R.string.opening_hours) + " " + sanisette.getOpeningHours() + "\n")) + distance);

                }
                builder.include(marker.getPosition());
            }

            // An IllegalStateException here, from an empty selection's bounds or from the camera, is
            // logged and not rethrown, so the markers stay drawn even if the camera does not move.
            try {
                // The padding is read as a dimension in pixels and kept between the bounds and the
                // map edges.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), getActivity().getResources().getDimensionPixelSize(R.dimen.map_padding));
                map.animateCamera(cameraUpdate);
            } catch (IllegalStateException exception) {
                Log.e("Sanisettes", "animateCamera", exception);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister(this) in onPause() and onDestroy(). Any IllegalArgumentException
        // from unregister is ignored in both places.
        ServiceHolder.getInstance().register(this);
    }

    @Override
    public void onPause() {
        try {
            // Called before super.onPause(), mirroring onResume(), where register(this) comes after
            // super.onResume().
            ServiceHolder.getInstance().unregister(this);
        } catch (IllegalArgumentException ignore) {
        }
        super.onPause();
    }

}
