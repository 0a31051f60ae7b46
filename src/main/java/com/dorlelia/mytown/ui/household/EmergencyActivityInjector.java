/*
 * Static setters that write a BleAdvertiser into EmergencyActivity's bluetooth field and a context
 * into its context field.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;

import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;

// injection methods
public final class EmergencyActivityInjector {

  public static void injectBluetoothService(EmergencyActivity target, BleAdvertiser bleAdvertiser) {
    target.bluetooth = bleAdvertiser;
  }

  public static void injectContext(EmergencyActivity target, Context context) {
    target.context = context;
  }
}
