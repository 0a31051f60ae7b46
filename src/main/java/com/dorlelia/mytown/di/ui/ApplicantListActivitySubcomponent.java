/*
 * Members injector for ApplicantTownFragment, a fragment; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.applicant.ApplicantTownFragment;

import dagger.android.AndroidInjector;

public interface ApplicantListActivitySubcomponent extends AndroidInjector<ApplicantTownFragment> {
    interface Builder extends AndroidInjector.Factory<ApplicantTownFragment> {
    }
}
