/*
 * Members injector for ApplicantAddActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.applicant.ApplicantAddActivity;

import dagger.android.AndroidInjector;

public interface ApplicantAddActivitySubcomponent extends AndroidInjector<ApplicantAddActivity> {
    interface Builder extends AndroidInjector.Factory<ApplicantAddActivity> {
    }
}
