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
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.j;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.e;
import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.MarkerInfoWindowAdapter;
import com.solrevia.sanisettes.utils.Placeholder;
import com.solrevia.sanisettes.utils.ServiceHolder;
import com.solrevia.sanisettes.utils.SanisetteSelection;

import java.util.ArrayList;

/**
 * onLocationChanged redraws the markers from a SanisetteSelection and moves the camera using
 * map_padding around them.
 */
public class SanisetteMapFragment extends Fragment implements j {

    public static SanisetteMapFragment newInstance() {
        return new SanisetteMapFragment();
    }

    private boolean mapInitialized;

    private c map;

    private void initializeMap() {
        // mapInitialized is set even when this block is skipped, so a later map callback does not
        // run it again.
        if (isAdded()) {
            map.a(new MarkerInfoWindowAdapter(getLayoutInflater((Bundle) null)));
            CameraUpdate update = com.google.android.gms.maps.b.a(new LatLng(48.856614, 2.352221), 11.0f);
            map.a(update);
        }
        mapInitialized = true;
        // post an event once the map is set up
        ServiceHolder.getInstance().post(new Placeholder());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, null, false);
    }

    @Override
    public void a(c googleMap) {
        map = googleMap;
        // Initialization runs once. Later calls only replace the stored map.
        if (!mapInitialized) {
            initializeMap();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the framework fragment manager, so R.id.map must be a framework
        // MapFragment or the cast fails.
        MapFragment f = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.map);
        f.a(this);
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
        // This method ignores selections that arrive while map is still null.
        if (null != map) {

            ArrayList<Sanisette> sanisettes = event.getSanisettes();
            Sanisette selected = event.getSelected();

            map.a();

            MarkerOptions markerOptions;

            com.google.android.gms.maps.model.d builder = new com.google.android.gms.maps.model.d();

            // A null selected item adds no position marker.
            if (null != selected) {
                markerOptions = new MarkerOptions().a(new LatLng(selected.getLatitude(), selected.getLongitude())).a(com.google.android.gms.maps.model.b.a(R.drawable.ic_my_position));
                e myPlace = map.a(markerOptions);
                builder.a(myPlace.a());
            }

            Sanisette sanisette;
            e marker;
            String distance;
            // Station entries use "line : station" as the title, and the snippet is the
            // description (if any) on its own line followed by the distance. Other entries use the
            // address, then the opening hours (if any) and distance. The distance is truncated to an
            // int, so 152.8 gives 152.
            for (int i = 0; i < sanisettes.size(); i++) {
                sanisette = sanisettes.get(i);
                markerOptions = new MarkerOptions().a(new LatLng(sanisette.getLatitude(), sanisette.getLongitude()));
                marker = map.a(markerOptions);
                if (!TextUtils.isEmpty(sanisette.getStation())) {
                    marker.a(com.google.android.gms.maps.model.b.a(171.0f));
                    marker.a(sanisette.getLine() + " : " + sanisette.getStation());
                    distance = String.format(getActivity().getResources().getString(R.string.distance), (int) sanisette.getDistance());
                    marker.b((TextUtils.isEmpty(sanisette.getDescription()) ? "" : (sanisette.getDescription() + "\n")) + distance);
                } else {
                    marker.a(com.google.android.gms.maps.model.b.a(210.0f));
                    marker.a(sanisette.getAddress());
                    distance = String.format(getActivity().getResources().getString(R.string.distance), (int) sanisette.getDistance());
                    marker.b((TextUtils.isEmpty(sanisette.getOpeningHours()) ? "" : (getActivity().getResources().getString(R.string.opening_hours) + " " + sanisette.getOpeningHours() + "\n")) + distance);

                }
                builder.a(marker.a());
            }

            // An IllegalStateException here, from an empty selection's bounds or from the camera, is
            // logged and not rethrown, so the markers stay drawn even if the camera does not move.
            try {
                CameraUpdate cameraUpdate = com.google.android.gms.maps.b.a(builder.a(), getActivity().getResources().getDimensionPixelSize(R.dimen.map_padding));
                map.b(cameraUpdate);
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
