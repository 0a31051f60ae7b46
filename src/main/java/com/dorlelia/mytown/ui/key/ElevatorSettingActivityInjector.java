/*
 * Static setters that place dependencies into ElevatorSettingActivity: the key store manager goes
 * into its userSession field and the cloud session into apiClientProvider, each call replacing any
 * earlier value.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;

public final class ElevatorSettingActivityInjector {

    public static void injectUserSession(ElevatorSettingActivity instance, KeyStoreManager keyStoreManager) {
        instance.userSession = keyStoreManager;
    }

    public static void injectCloudService(ElevatorSettingActivity instance, CloudSession cloudSession) {
        instance.apiClientProvider = cloudSession;
    }

}
