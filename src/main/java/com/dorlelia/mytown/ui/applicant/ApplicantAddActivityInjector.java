/*
 * Sets ApplicantAddActivity's package-private dependency fields from outside the class, with one
 * static method per field and each method only assigning. The fragments and preferences must be
 * set before onCreate reaches them, and the Gson and cloud session before the first submit.
 */
package com.dorlelia.mytown.ui.applicant;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.gson.Gson;

public final class ApplicantAddActivityInjector {
    public static void injectHouseholdFragment(ApplicantAddActivity instance, ApplicantHouseholdFragment householdFragment) {
        instance.householdFragment = householdFragment;
    }

    public static void injectTownFragment(ApplicantAddActivity instance, ApplicantTownFragment townFragment) {
        instance.townFragment = townFragment;
    }

    public static void injectGson(ApplicantAddActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApiService(ApplicantAddActivity instance, CloudSession apiService) {
        instance.apiService = apiService;
    }

    public static void injectPreferences(ApplicantAddActivity instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
