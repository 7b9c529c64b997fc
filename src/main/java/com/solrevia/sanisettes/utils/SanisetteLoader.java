package com.solrevia.sanisettes.utils;

import android.content.Context;
import android.location.Location;

import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.geo.NearestFinder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SanisetteLoader {

  private ArrayList nearest;
  private Context context;

  private static SanisetteLoader instance = null;

  /**
   * The context from the first call is kept for the life of the process; later calls ignore their
   * argument.
   */
  public static SanisetteLoader getInstance(Context context) {
    if (instance == null) {
      instance = new SanisetteLoader(context);
    }
    return instance;
  }

  private SanisetteLoader(Context context) {
    this.context = context;
  }

  /**
   * Find the nearest sanisettes based on provided location (max 10).
   * 
   * @param location the location of the user.
   * @return the 10 nearest sanisettes from provided location.
   */
  public ArrayList findNearest(Location location) {
    // Reads the whole table on every call, then keeps at most the 10 closest; a null location
    // gives an empty list.
    ArrayList sanisettes = SanisetteDao.getInstance(context).loadAll();
    // The result also replaces the list kept in nearest from any previous call.
    nearest = NearestFinder.filterNearest(location, 10, sanisettes);
    return nearest;
  }


  /**
   * Parse the TSV file containing all sanisettes and return a list of sanisettes.
   * 
   * @param inputStream the TSV.
   * @return and array of sanisettes from the provided TSV file.
   * @throws IOException
   */
  public ArrayList parseStream(InputStream inputStream) throws IOException {
    // Decodes with the platform default charset; the stream is not closed here, so the caller
    // keeps ownership of it.
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    String line = null;
    ArrayList sanisettes = new ArrayList();
    int i = 0;
    while ((line = reader.readLine()) != null) {

      // Ignore the header line (first line)
      if (i > 0) {
        // Split based on TABs
        String proprieties[] = line.split("\t");

        // Create the sanisette
        Sanisette sanisette = new Sanisette();
        // The first five fields are required, and the TSV gives longitude before latitude. A
        // shorter line throws ArrayIndexOutOfBoundsException, and a non-numeric coordinate throws
        // NumberFormatException; either one aborts the whole parse.
        sanisette.setId(proprieties[0]);
        sanisette.setAddress(proprieties[1]);
        sanisette.setLongitude(Double.parseDouble(proprieties[2]));
        sanisette.setLatitude(Double.parseDouble(proprieties[3]));
        sanisette.setOpeningHours(proprieties[4]);

        // split drops trailing empty fields, so blank optional columns at the end of a line
        // shorten the array and their setters are skipped.
        if (proprieties.length > 5) {
          sanisette.setLine(proprieties[5]);
        }
        if (proprieties.length > 6) {
          sanisette.setStation(proprieties[6]);
        }
        if (proprieties.length > 7) {
          sanisette.setDescription(proprieties[7]);
        }
        // Add to list of parsed sanisettes
        sanisettes.add(sanisette);
      }
      i++;
    }
    return sanisettes;
  }
}
