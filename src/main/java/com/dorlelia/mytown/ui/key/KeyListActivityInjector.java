/*
 * Static setters that place four dependencies into KeyListActivity: the key store manager into
 * userSession, the backup manager into appComponent, the cloud session into apiClientProvider and
 * the app preferences into nameStore. Each call overwrites the earlier value of its field.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.BackupManager;

public final class KeyListActivityInjector {

    public static void injectUserSession(KeyListActivity instance, KeyStoreManager keyStoreManager) {
        instance.userSession = keyStoreManager;
    }

    public static void injectHouseholdRepository(KeyListActivity instance, BackupManager backupManager) {
        instance.appComponent = backupManager;
    }

    public static void injectCloudService(KeyListActivity instance, CloudSession cloudSession) {
        instance.apiClientProvider = cloudSession;
    }

    public static void injectHouseholdNames(KeyListActivity instance, AppPreferences appPreferences) {
        instance.nameStore = appPreferences;
    }

}
