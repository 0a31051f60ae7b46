/*
 * Static setters for SoftkeyActivity's four package-visible dependencies: the key store manager
 * into userSession, the backup manager into householdRepository, the cloud session into
 * cloudService and the app preferences into householdNames. They must be set before they are read,
 * and onResume already uses householdRepository.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.BackupManager;

public final class SoftkeyActivityInjector {

    public static void injectUserSession(SoftkeyActivity instance, KeyStoreManager keyStoreManager) {
        instance.userSession = keyStoreManager;
    }

    public static void injectHouseholdRepository(SoftkeyActivity instance, BackupManager householdRepository) {
        instance.householdRepository = householdRepository;
    }

    public static void injectCloudService(SoftkeyActivity instance, CloudSession cloudSession) {
        instance.cloudService = cloudSession;
    }

    public static void injectHouseholdNames(SoftkeyActivity instance, AppPreferences appPreferences) {
        instance.householdNames = appPreferences;
    }

}
