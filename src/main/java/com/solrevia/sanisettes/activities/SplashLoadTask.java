/*
 * Fills the local sanisette database from the bundled CSV asset on first launch, then opens the
 * home screen and closes the splash screen. The background step checks whether the DAO holds any
 * rows. Only when it holds none does it publish a progress signal, parse the asset through the
 * loader and insert the parsed list. The home screen opens even when the import fails, because the
 * IOException is only logged.
 */
package com.solrevia.sanisettes.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.SanisetteDao;
import com.solrevia.sanisettes.utils.SanisetteLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

class SplashLoadTask extends AsyncTask<Void,Integer,Void> {

    final SplashscreenActivity activity;

    SplashLoadTask(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {

        //populate the sanisettes if needed
        if(SanisetteDao.getInstance(activity).loadAll().size() == 0){
            // 4568 signals the first launch import
            publishProgress(4568);
            // When opening or parsing fails, insertAll is not reached and the table stays empty,
            // so the next launch tries the import again.
            try {
                InputStream inputStream = activity.getAssets().open("sanisettes.csv");
                ArrayList<Sanisette> sanisettes = SanisetteLoader.getInstance(activity).parseStream(inputStream);
                SanisetteDao.getInstance(activity).insertAll(sanisettes);
            } catch (IOException e){
                Log.e("Sanisettes", "Insert data into database failed" , e);
            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread; only the import signal changes the loading text.
        if(values[0] == 4568){
            activity.loadingTextView.setText(activity.getString(R.string.first_launch));
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        // Finishing the splash activity keeps it off the back stack, so back from the home screen
        // does not return to it.
        activity.finish();
    }
}
