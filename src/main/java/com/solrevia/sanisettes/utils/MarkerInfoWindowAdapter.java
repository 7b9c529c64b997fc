/*
 * Supplies Google Maps with the contents of a marker's info window. It uses a single inflated
 * map_popup view and fills its title and snippet text views from the marker being shown.
 */
package com.solrevia.sanisettes.utils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.solrevia.sanisettes.R;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

  private LayoutInflater inflater = null;
  /**
   * Inflated on the first call to getInfoContents and reused afterwards, so every marker gets the same view
   * object with its text replaced.
   */
  private View popupView = null;

  public MarkerInfoWindowAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
    
  }

  @Override
  public View getInfoWindow(Marker marker) {
    // Returning null keeps the map's default window frame. The map then calls getInfoContents for
    // the inner content.
    return null;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getInfoContents(Marker marker) {

    if (popupView == null) {
      // Inflating with a null parent leaves no root for layout parameters, which is why the
      // InflateParams lint warning is suppressed.
      popupView = inflater.inflate(R.layout.map_popup, null);
    }
    
    TextView headTextView = (TextView) popupView.findViewById(R.id.title);
    headTextView.setText(marker.getTitle());
    
    TextView descTextView = (TextView) popupView.findViewById(R.id.snippet);
    descTextView.setText(marker.getSnippet());
    
    return popupView;
  }
}
