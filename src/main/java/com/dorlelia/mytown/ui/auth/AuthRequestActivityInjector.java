/*
 * Static setters that fill the three package-private fields of AuthRequestActivity during
 * injection; each writes one dependency directly, so this class must stay in the same package.
 */
package com.dorlelia.mytown.ui.auth;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;

public final class AuthRequestActivityInjector {
    public static void setAuthApi(final AuthRequestActivity target, final CloudSession dependency) { target.authApi = dependency; }
    public static void setCredentials(final AuthRequestActivity target, final KeyStoreManager dependency) { target.credentials = dependency; }
    public static void setPreferences(final AuthRequestActivity target, final AppPreferences dependency) { target.preferences = dependency; }
}
