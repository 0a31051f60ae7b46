/*
 * Static setters that write PermissionActivity's package-private permissionChecker and context
 * fields. Both must be set before checkPermissions runs, because it reads them without null
 * checks.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Context;

import com.dorlelia.mytown.auth.BluetoothLocationChecker;

public final class PermissionActivityInjector {
    public static void injectPermissionChecker(com.dorlelia.mytown.ui.intro.PermissionActivity instance,
                                      BluetoothLocationChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectContext(com.dorlelia.mytown.ui.intro.PermissionActivity instance, Context
            context) {
        instance.context = context;
    }
}
