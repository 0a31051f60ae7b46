/*
 * Sets the fragment's package-private cloud session field; this must happen before onCreateView
 * issues its first request.
 */
package com.dorlelia.mytown.ui.applicant;

import com.dorlelia.mytown.keystore.CloudSession;

public final class ApplicantTownFragmentInjector {
    public static void injectApiService(ApplicantTownFragment instance, CloudSession apiService) {
        instance.apiService = apiService;
    }
}
