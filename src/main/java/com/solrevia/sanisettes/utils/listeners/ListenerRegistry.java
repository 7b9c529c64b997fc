/*
 * One lazily created instance holds the connection listeners. notifyConnectionChanged calls each
 * of them in the order added, and isConnected reads the current active network on demand.
 */
package com.solrevia.sanisettes.utils.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Process-wide list of the connection listeners, told of each connectivity change.
 */
public class ListenerRegistry {

  private static ListenerRegistry instance;

  private final ArrayList<ConnectionListener> listeners = new ArrayList<ConnectionListener>();

  /**
   * synchronized so two threads asking at once still get the same instance.
   */
  public static synchronized ListenerRegistry getInstance() {
    if (instance == null) {
      instance = new ListenerRegistry();
    }
    return instance;
  }

  public void addListener(ConnectionListener listener) {
    // Duplicates are kept, so a listener added twice is called twice.
    listeners.add(listener);
  }

  public boolean isConnected(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager.getActiveNetworkInfo();
    // No active network counts as not connected.
    return network != null && network.isConnected();
  }

  public void notifyConnectionChanged() {
    for (ConnectionListener listener : listeners) {
      listener.onConnectionChanged();
    }
  }
}
