/*
 * Static setters that fill SettingActivity's five package-private dependency fields. They must run
 * before SettingActivity.onCreate, which reads prefs at once and later uses the controller, the
 * repository and the cloud session.
 */
package com.dorlelia.mytown.ui.household;

import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.BackupManager;

// injection methods
public final class SettingActivityInjector {

  /**
   * The ConfigManager is stored as householdRepository, which SettingActivity checks for towns.
   */
  public static void injectRepository(SettingActivity target, ConfigManager householdRepository) {
    target.householdRepository = householdRepository;
  }

  public static void injectConnectionManager(
      SettingActivity target, SoftkeyServiceController controller) {
    target.controller = controller;
  }

  public static void injectAppConfig(SettingActivity target, BackupManager appConfig) {
    target.appConfig = appConfig;
  }

  public static void injectApiService(SettingActivity target, CloudSession apiClient) {
    target.apiClient = apiClient;
  }

  public static void injectPreferences(SettingActivity target, AppPreferences prefs) {
    target.prefs = prefs;
  }
}
