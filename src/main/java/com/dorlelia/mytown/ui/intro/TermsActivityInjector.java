/*
 * Static setter that writes TermsActivity's package-private prefs field, which the agree dialog's
 * cancel callback uses.
 */
package com.dorlelia.mytown.ui.intro;

import com.dorlelia.mytown.auth.AppPreferences;

public final class TermsActivityInjector {
    public static void injectPrefs(com.dorlelia.mytown.ui.intro.TermsActivity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

}
