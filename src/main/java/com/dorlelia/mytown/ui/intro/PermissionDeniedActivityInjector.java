/*
 * Static setters that write PermissionDeniedActivity's package-private permissionChecker and
 * context fields. onResume reads the checker, and the key-store lookup reads context.
 */
package com.dorlelia.mytown.ui.intro;

import android.content.Context;

import com.dorlelia.mytown.auth.BluetoothLocationChecker;

public final class PermissionDeniedActivityInjector {
    public static void injectPermissionChecker(com.dorlelia.mytown.ui.intro.PermissionDeniedActivity instance,
                                      BluetoothLocationChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }

    public static void injectContext(com.dorlelia.mytown.ui.intro.PermissionDeniedActivity instance, Context
            context) {
        instance.context = context;
    }
}
