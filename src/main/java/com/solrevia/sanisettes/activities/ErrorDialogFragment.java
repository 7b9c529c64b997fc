package com.solrevia.sanisettes.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.common.GoogleApiAvailability;

/** A fragment to display an error dialog */
public class ErrorDialogFragment extends DialogFragment {

    public ErrorDialogFragment() {
    }

    /** Creates a dialog for an error message */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the error code and retrieve the appropriate dialog
        int errorCode = this.getArguments().getInt("dialog_error");
        // The error code comes from the "dialog_error" argument, so the fragment must be created
        // with that argument. Without arguments, getArguments() returns null.
        return GoogleApiAvailability.getInstance().getErrorDialog(this.getActivity(), errorCode, 9451);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, however it is triggered, clears the error dialog flag in
        // AddressAutocompleteActivity.
        AddressAutocompleteActivity.clearErrorDialogFlag();
    }
}
