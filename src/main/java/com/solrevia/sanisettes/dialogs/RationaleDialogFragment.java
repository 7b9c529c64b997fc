/*
 * Shows a frameless dialog built from the location-request rationale layout, whose accept button
 * dismisses it and notifies an optional ConfirmListener. AcceptClickListener reads the listener
 * only at click time, so setListener works whenever it is called before the click. A tap outside
 * also closes the dialog, but the listener is called only from the accept button. The window
 * behind is dimmed once the dialog starts.
 */
package com.solrevia.sanisettes.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solrevia.sanisettes.R;
import com.solrevia.sanisettes.listeners.ConfirmListener;

public class RationaleDialogFragment extends DialogFragment {

    public static RationaleDialogFragment newInstance() {
        return new RationaleDialogFragment();
    }

    /**
     * Package-private so AcceptClickListener can read it. When it is null, accepting only
     * dismisses the dialog.
     */
    ConfirmListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_location_request_rationale, container, false);

        Button acceptButton = (Button) view.findViewById(R.id.accept_button);
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog without frame, keeping the current theme
        setStyle(STYLE_NO_FRAME, getTheme());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because by then onCreateDialog has built the dialog. A dimAmount of 0.5
        // dims the background halfway, and it takes effect only with FLAG_DIM_BEHIND set.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.5f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
    }

}
