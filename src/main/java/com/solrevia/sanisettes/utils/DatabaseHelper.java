/*
 * Creates and versions the local SQLite database holding a single sanisette table. A version
 * change drops that table and rebuilds it empty, so any stored rows must be written again
 * afterwards.
 */
package com.solrevia.sanisettes.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
  public DatabaseHelper(Context context) {
    // The database is stored as sanisettes.db at schema version 18. Raising this number makes
    // SQLiteOpenHelper call onUpgrade when the database is next opened.
    super(context, "sanisettes.db", null, 18);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Log.i("Sanisettes", "Creating database");
    String sql =
        "CREATE TABLE sanisette (id TEXT PRIMARY KEY,address TEXT,opening_hours TEXT,longitude DOUBLE,latitude DOUBLE,line TEXT,station TEXT,description TEXT);";
    db.execSQL(sql);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Log.w(
        "Sanisettes",
        "Upgrading database from version " + oldVersion + " to " + newVersion
            + ", which will destroy all old data");
    // IF EXISTS keeps the upgrade from failing when the table is absent. onCreate then recreates
    // it with the current columns.
    db.execSQL("DROP TABLE IF EXISTS sanisette");
    onCreate(db);
  }
}
