/*
 * Static setter that writes Intro3Activity's package-private prefs field, which onCreate needs
 * before it stores its preference.
 */
package com.dorlelia.mytown.ui.intro;

import com.dorlelia.mytown.auth.AppPreferences;

public final class Intro3ActivityInjector {
    public static void injectPrefs(com.dorlelia.mytown.ui.intro.Intro3Activity instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

}
