/*
 * Static setters that hand HouseholdMainActivity its eight dependencies, each written straight
 * into a field. The field names do not follow the injected types, so search by type: the
 * ConfigManager goes into networkState, the KeyStoreManager into userProfile, the BackupManager
 * into repository, the CloudSession into dataStore and the SoftkeyServiceController into
 * viewController.
 */
package com.dorlelia.mytown.ui.household;

import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.fcm.TokenUploader;
import com.dorlelia.mytown.BackupManager;
import com.google.gson.Gson;

// injection methods
public final class HouseholdMainActivityInjector {

  public static void injectRepository(HouseholdMainActivity target, ConfigManager householdRepository) {
    target.networkState = householdRepository;
  }

  /**
   * The TokenUploader is stored as fcmRegistrar.
   */
  public static void injectPushHandler(HouseholdMainActivity target, TokenUploader tokenUploader) {
    target.fcmRegistrar = tokenUploader;
  }

  public static void injectGson(HouseholdMainActivity target, Gson gson) {
    target.gson = gson;
  }

  public static void injectStore(HouseholdMainActivity target, KeyStoreManager keyStoreManager) {
    target.userProfile = keyStoreManager;
  }

  public static void injectAppConfig(HouseholdMainActivity target, BackupManager appConfig) {
    target.repository = appConfig;
  }

  public static void injectApiService(HouseholdMainActivity target, CloudSession apiClient) {
    target.dataStore = apiClient;
  }

  public static void injectPreferences(HouseholdMainActivity target, AppPreferences prefs) {
    target.preferences = prefs;
  }

  public static void injectConnectionManager(
      HouseholdMainActivity target, SoftkeyServiceController controller) {
    target.viewController = controller;
  }
}
