/*
 * Members injector for ApplicantDetailActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.applicant.ApplicantDetailActivity;

import dagger.android.AndroidInjector;

public interface ApplicantDetailActivitySubcomponent extends AndroidInjector<ApplicantDetailActivity> {
    interface Builder extends AndroidInjector.Factory<ApplicantDetailActivity> {
    }
}
