/*
 * Callback with a single method that takes no arguments, so implementers must look up the current
 * connection state themselves.
 */
package com.solrevia.sanisettes.utils.listeners;

public interface ConnectionListener {
  void onConnectionChanged();
}
