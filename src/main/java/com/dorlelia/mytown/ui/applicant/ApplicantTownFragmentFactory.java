package com.dorlelia.mytown.ui.applicant;

import f.a.c_2;

/**
 * Creates a bare instance; apiService is set separately by ApplicantTownFragmentInjector.
 */
public final class ApplicantTownFragmentFactory implements c_2<ApplicantTownFragment> {
    public static ApplicantTownFragment newInstance() {
        return new ApplicantTownFragment();
    }
}
