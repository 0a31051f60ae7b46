/*
 * Static setters that write a context, a KeyStoreManager and a CloudSession directly into fields
 * of ElevatorMonitoringActivity, one setter per field.
 */
package com.dorlelia.mytown.ui.household;

import android.content.Context;

import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.keystore.CloudSession;

// injection methods
public final class ElevatorMonitoringInjector {

  public static void injectContext(ElevatorMonitoringActivity target, Context context) {
    target.context = context;
  }

  /**
   * The KeyStoreManager lands in the field named certificateStore.
   */
  public static void injectStore(ElevatorMonitoringActivity target, KeyStoreManager keyStoreManager) {
    target.certificateStore = keyStoreManager;
  }

  public static void injectApiService(
      ElevatorMonitoringActivity target, CloudSession apiClient) {
    target.apiService = apiClient;
  }
}
