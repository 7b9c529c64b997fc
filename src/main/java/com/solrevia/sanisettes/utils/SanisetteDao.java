/*
 * Reads and writes sanisette rows in the table that DatabaseHelper creates. A single lazily
 * created instance owns the helper. loadAll turns every row into a Sanisette object, and insertAll
 * writes a list of them inside one transaction.
 */
package com.solrevia.sanisettes.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solrevia.sanisettes.models.Sanisette;

import java.util.ArrayList;
import java.util.Iterator;

public class SanisetteDao {
  private DatabaseHelper dbHelper;
  /**
   * Created on the first getInstance call. Only the context passed to that first call is kept, and
   * later contexts are ignored.
   */
  private static SanisetteDao instance;

  public static SanisetteDao getInstance(Context context) {
    if (instance == null) {
      instance = new SanisetteDao(context);
    }
    return instance;
  }

  private SanisetteDao(Context context) {
    dbHelper = new DatabaseHelper(context);
  }

  /**
   * Returns a raw list of Sanisette objects, one per row, in whatever order the query returns
   * them. The list is empty when the table has no rows.
   */
  public ArrayList loadAll() {
    ArrayList sanisettes = new ArrayList();
    // Opening the database here may run onCreate or onUpgrade first. The connection is closed
    // before the method returns.
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    String columns[] = {
        "id", "address", "opening_hours", "longitude", "latitude", "line", "station", "description"
    };

    Cursor cursor = db.query("sanisette", columns, null, null, null, null, null);

    // Move to first row of the result
    if (cursor.moveToFirst()) {

      // Iterate through result rows
      do {

        // Build a Sanisette object
        Sanisette sanisette = new Sanisette();
        // The cursor indexes 0 to 7 follow the order of the columns array above, so the two must
        // be changed together.
        sanisette.setId(cursor.getString(0));
        sanisette.setAddress(cursor.getString(1));
        sanisette.setOpeningHours(cursor.getString(2));
        sanisette.setLongitude(cursor.getDouble(3));
        sanisette.setLatitude(cursor.getDouble(4));
        sanisette.setLine(cursor.getString(5));
        sanisette.setStation(cursor.getString(6));
        sanisette.setDescription(cursor.getString(7));

        // Add sanisette to the list
        sanisettes.add(sanisette);
      } while (cursor.moveToNext());
    }

    // Close result
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }

    // Close database
    db.close();

    return sanisettes;
  }

  /**
   * Inserts every Sanisette in the given raw list, which must hold only Sanisette objects because
   * of the cast below. The id column is the primary key, so each id can appear only once in the
   * table.
   */
  public void insertAll(ArrayList sanisettes) {
    long start = System.currentTimeMillis();

    SQLiteDatabase db = dbHelper.getWritableDatabase();
    DatabaseUtils.InsertHelper insertHelper = new DatabaseUtils.InsertHelper(db, "sanisette");
    // Column indexes are looked up once and reused for every row.
    final int id = insertHelper.getColumnIndex("id");
    final int address = insertHelper.getColumnIndex("address");
    final int opening_hours = insertHelper.getColumnIndex("opening_hours");
    final int longitude = insertHelper.getColumnIndex("longitude");
    final int latitude = insertHelper.getColumnIndex("latitude");
    final int line = insertHelper.getColumnIndex("line");
    final int station = insertHelper.getColumnIndex("station");
    final int description = insertHelper.getColumnIndex("description");

    // If an exception escapes before setTransactionSuccessful, endTransaction in the finally block
    // rolls back every insert of this call. Otherwise all inserts are committed together.
    db.beginTransaction();
    try {
      // Iterate on provided sanisettes
      for (Iterator iterator = sanisettes.iterator(); iterator.hasNext();) {
        Sanisette sanisette = (Sanisette) iterator.next();

        Log.d("Sanisettes", sanisette.toString());

        // Bind the values with columns
        insertHelper.prepareForInsert();
        insertHelper.bind(id, sanisette.getId());
        insertHelper.bind(address, sanisette.getAddress());
        insertHelper.bind(opening_hours, sanisette.getOpeningHours());
        insertHelper.bind(longitude, sanisette.getLongitude());
        insertHelper.bind(latitude, sanisette.getLatitude());
        insertHelper.bind(line, sanisette.getLine());
        insertHelper.bind(station, sanisette.getStation());
        insertHelper.bind(description, sanisette.getDescription());
        
        // Insert the sanisette to the table
        insertHelper.execute();
      }
      db.setTransactionSuccessful();
    }
    finally {
      // Close the insert helper
      insertHelper.close();
      // End the transaction
      db.endTransaction();
    }

    // Logs the elapsed time of the whole insert in milliseconds.
    Log.d("Sanisettes", "insert time = " + (System.currentTimeMillis() - start));
  }

}
