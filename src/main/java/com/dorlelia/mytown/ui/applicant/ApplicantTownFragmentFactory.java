/*
 * Provides ApplicantTownFragment instances through Dagger's Factory interface, with each get call
 * building a fresh one from the no-argument constructor.
 */
package com.dorlelia.mytown.ui.applicant;

import dagger.internal.Factory;

public final class ApplicantTownFragmentFactory implements Factory<ApplicantTownFragment> {
    public static ApplicantTownFragment newInstance() {
        return new ApplicantTownFragment();
    }

    @Override
    public ApplicantTownFragment get() {
        return newInstance();
    }
}
