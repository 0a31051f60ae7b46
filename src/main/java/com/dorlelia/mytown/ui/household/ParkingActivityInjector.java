/*
 * Static setters that write five dependencies directly into ParkingActivity's fields.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.helper.bluetooth.BleAdvertiser;
import com.dorlelia.mytown.helper.bluetooth.BleScanner;
import com.dorlelia.mytown.BackupManager;

// injection methods
public final class ParkingActivityInjector {

  /**
   * The BleAdvertiser goes into the field named bluetoothConnection.
   */
  public static void injectBluetoothService(ParkingActivity target, BleAdvertiser bleAdvertiser) {
    target.bluetoothConnection = bleAdvertiser;
  }

  public static void injectContext(ParkingActivity target, Context context) {
    target.context = context;
  }

  /**
   * The BackupManager is stored as repository.
   */
  public static void injectAppConfig(ParkingActivity target, BackupManager appConfig) {
    target.repository = appConfig;
  }

  /**
   * This setter stores a BleScanner, not the advertiser, in parkingSession.
   */
  public static void injectBluetoothConnection(
      ParkingActivity target, BleScanner bleScanner) {
    target.parkingSession = bleScanner;
  }

  public static void injectPreferences(ParkingActivity target, AppPreferences prefs) {
    target.preferences = prefs;
  }
}
