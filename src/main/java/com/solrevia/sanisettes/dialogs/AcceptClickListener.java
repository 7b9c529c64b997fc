/*
 * Handles the rationale dialog's accept button by dismissing the dialog and then calling the
 * fragment's listener if one is set.
 */
package com.solrevia.sanisettes.dialogs;

import android.view.View;

class AcceptClickListener implements View.OnClickListener {

    final RationaleDialogFragment fragment;

    AcceptClickListener(RationaleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getDialog().dismiss();
        if (null != fragment.listener) {
            fragment.listener.onConfirm();
        }
    }
}
