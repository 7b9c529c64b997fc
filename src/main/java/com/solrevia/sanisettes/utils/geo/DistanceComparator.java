package com.solrevia.sanisettes.utils.geo;

import com.solrevia.sanisettes.models.Sanisette;

import java.util.Comparator;

final class DistanceComparator implements Comparator {

  /**
   * Compares two sanisettes based on distance.
   * 
   * @param sani1 the first objet to compare
   * @param sani2 the second object to compare
   * @return the sign of the difference in distance (from the user) between the two sanisettes
   */
  @Override
  public int compare(Object sani1, Object sani2) {
    return compareDistance((Sanisette) sani1, (Sanisette) sani2);
  }

  /**
   * Compares two sanisettes based on distance.
   * 
   * @param s1 the first sanisette to compare.
   * @param s2 the second sanisette to compare.
   * @return the sign of the difference in distance (from the user) between the two sanisettes.
   */
  public int compareDistance(Sanisette s1, Sanisette s2) {
    // Compares the distances themselves, so the order stays consistent however close they are.
    return Double.compare(s1.getDistance(), s2.getDistance());
  }
}
