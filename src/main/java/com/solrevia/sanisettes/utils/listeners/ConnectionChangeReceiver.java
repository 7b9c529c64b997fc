/*
 * Broadcast receiver that sends every broadcast it gets to ListenerRegistry's
 * notifyConnectionChanged.
 */
package com.solrevia.sanisettes.utils.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionChangeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // The intent's action and extras are never read, so any broadcast delivered here causes a
    // notification.
    ListenerRegistry.getInstance().notifyConnectionChanged();
  }

}
