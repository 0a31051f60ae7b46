/*
 * Writes the injected AppPreferences into AuthSuccessActivity's package-private field.
 */
package com.dorlelia.mytown.ui.auth;

import com.dorlelia.mytown.auth.AppPreferences;

public final class AuthSuccessActivityInjector {
    public static void setPreferences(final AuthSuccessActivity target, final AppPreferences dependency) { target.preferences = dependency; }
}
