/*
 * Members injector for VisitIssueManageActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.issue.VisitIssueManageActivity;

import dagger.android.AndroidInjector;

public interface VisitIssueManageActivitySubcomponent extends AndroidInjector<VisitIssueManageActivity> {
    interface Builder extends AndroidInjector.Factory<VisitIssueManageActivity> {
    }
}
