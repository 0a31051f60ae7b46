/*
 * Members injector for ApplicantHouseholdFragment, a fragment; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.applicant.ApplicantHouseholdFragment;

import dagger.android.AndroidInjector;

public interface ApplicantEditActivitySubcomponent extends AndroidInjector<ApplicantHouseholdFragment> {
    interface Builder extends AndroidInjector.Factory<ApplicantHouseholdFragment> {
    }
}
