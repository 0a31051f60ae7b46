/*
 * Static setters, each writing one injected field of SplashActivity directly. They reach
 * package-private @Inject fields, so this class must stay in the same package as SplashActivity
 * and those fields must not become private.
 */
package com.dorlelia.mytown.ui;

import android.content.Context;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.BluetoothLocationChecker;
import com.dorlelia.mytown.keystore.CloudSession;

public final class SplashActivityInjector {
    public static void setContext(final SplashActivity target, final Context dependency) { target.context = dependency; }
    public static void setPermissionChecker(final SplashActivity target, final BluetoothLocationChecker dependency) { target.permissionChecker = dependency; }
    public static void setAppComponent(final SplashActivity target, final BackupManager dependency) { target.appComponent = dependency; }
    public static void setApiService(final SplashActivity target, final CloudSession dependency) { target.apiService = dependency; }
    public static void setPreferenceStore(final SplashActivity target, final AppPreferences dependency) { target.preferenceStore = dependency; }
}
