/*
 * Static setters that write each dependency straight into an AuthActivity's package-private
 * fields; they only compile from this package, since those fields have no access modifier.
 */
package com.dorlelia.mytown.ui.auth;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.AuthWebViewClient;

public final class AuthActivityInjector {
    public static void setContext(final AuthActivity target, final Context dependency) { target.context = dependency; }
    public static void setWebViewClient(final AuthActivity target, final AuthWebViewClient dependency) { target.webViewClient = dependency; }
    public static void setPreferences(final AuthActivity target, final AppPreferences dependency) { target.preferences = dependency; }
}
