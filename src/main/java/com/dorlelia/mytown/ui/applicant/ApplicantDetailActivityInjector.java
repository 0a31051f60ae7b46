/*
 * Sets the activity's package-private cloud session field, so dependency injection can fill it
 * without a constructor.
 */
package com.dorlelia.mytown.ui.applicant;

import com.dorlelia.mytown.keystore.CloudSession;

public final class ApplicantDetailActivityInjector {
    public static void injectApiService(ApplicantDetailActivity instance, CloudSession apiService) {
        instance.apiService = apiService;
    }
}
