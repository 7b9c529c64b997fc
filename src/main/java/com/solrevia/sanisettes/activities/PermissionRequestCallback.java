/*
 * Confirmation listener for the permission-rationale dialog. When confirmed, it requests the
 * fine-location permission for the location activity, whose onRequestPermissionsResult handles the
 * answer under the same code.
 */
package com.solrevia.sanisettes.activities;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.solrevia.sanisettes.listeners.ConfirmListener;

class PermissionRequestCallback implements ConfirmListener {

    final LocationActivity locationActivity;

    PermissionRequestCallback(LocationActivity locationActivity) {
        this.locationActivity = locationActivity;
    }

    @Override
    public void onConfirm() {
        // 34 is the request code of the location permission
        ActivityCompat.requestPermissions(locationActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 34);
    }
}
