/*
 * Static setter that stores the given app preferences in TownNameSettingActivity's householdNames
 * field, where the screen reads and saves names.
 */
package com.dorlelia.mytown.ui.key;

import com.dorlelia.mytown.auth.AppPreferences;

public final class TownNameSettingActivityInjector {
    public static void injectHouseholdNames(TownNameSettingActivity instance, AppPreferences appPreferences){
        instance.householdNames = appPreferences;
    }

}
