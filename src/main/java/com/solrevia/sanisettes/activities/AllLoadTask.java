/*
 * Loads every stored sanisette from the DAO on a background thread. It then posts the full list as
 * a selection with no reference address through the shared service holder.
 */
package com.solrevia.sanisettes.activities;

import android.os.AsyncTask;

import com.solrevia.sanisettes.models.Sanisette;
import com.solrevia.sanisettes.utils.SanisetteDao;
import com.solrevia.sanisettes.utils.SanisetteSelection;
import com.solrevia.sanisettes.utils.ServiceHolder;

import java.util.ArrayList;

class AllLoadTask extends AsyncTask<String,Void,ArrayList<Sanisette>> {

    final AllActivity activity;

    AllLoadTask(AllActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<Sanisette> doInBackground(String... params) {
        // The execute parameters are unused. Whatever loadAll returns is posted unchanged.
        return SanisetteDao.getInstance(activity).loadAll();
    }

    @Override
    protected void onPostExecute(ArrayList<Sanisette> result) {
        ServiceHolder.getInstance().post(new SanisetteSelection(result));
    }

}
