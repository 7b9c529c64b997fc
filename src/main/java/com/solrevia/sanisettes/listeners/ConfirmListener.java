/*
 * Callback run when the rationale dialog's accept button is pressed.
 */
package com.solrevia.sanisettes.listeners;

public interface ConfirmListener {

    void onConfirm();
}
