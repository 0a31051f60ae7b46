/*
 * Static helpers that write each dependency straight into VisitActivity's package-private fields,
 * one field per call. The fields read by onResume, the delete flow and the load handlers must be
 * set before those run, since none of them check for null.
 */
package com.dorlelia.mytown.ui.visit;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;

public final class VisitActivityMembersInjector {
  public static void injectSessionStore(VisitActivity instance, ConfigManager sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectVisitRepository(VisitActivity instance,
      BackupManager visitRepository) {
    instance.visitRepository = visitRepository;
  }

  public static void injectApiService(VisitActivity instance, CloudSession apiService) {
    instance.apiService = apiService;
  }

  public static void injectSettingsStore(VisitActivity instance, AppPreferences settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectListLoader(VisitActivity instance,
      SoftkeyServiceController listLoader) {
    instance.listLoader = listLoader;
  }
}
