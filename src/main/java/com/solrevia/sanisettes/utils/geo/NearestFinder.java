package com.solrevia.sanisettes.utils.geo;

import android.location.Location;

import com.solrevia.sanisettes.models.Sanisette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class NearestFinder {

  /**
   * Filter the nearest <count> sanisettes from the <from> location.
   * 
   * @param from the location from which we calculate the distances.
   * @param count the number of sanisettes to return.
   * @param sanisettes the list of all sanisettes.
   * @return a list of the calculated sanisettes.
   */
  public static ArrayList filterNearest(Location from, int count, ArrayList sanisettes) {

    // result starts as the caller's list. The sort below reorders that list in place, and
    // distances are written into its elements.
    ArrayList result = sanisettes;

    // A null location yields a new empty list, not the input.
    if (from == null) {
      result = new ArrayList();
    } else {

      for (Iterator iterator = sanisettes.iterator(); iterator.hasNext();) {
        Sanisette sanisette = (Sanisette) iterator.next();
        // Copies from, then replaces only the coordinates; distanceTo gives metres.
        Location location = new Location(from);
        location.setLatitude(sanisette.getLatitude());
        location.setLongitude(sanisette.getLongitude());
        sanisette.setDistance(location.distanceTo(from));
      }

      Collections.sort(result, new DistanceComparator());
      // A list of count items or fewer is returned itself. Otherwise the first count are copied:
      // 250 items with count 10 gives a new 10-item list.
      if (result.size() > 0 && count < result.size()) {
        result = new ArrayList(result.subList(0, count));
      }
    }
    return result;

  }
}
