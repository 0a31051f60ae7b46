/*
 * Members injector for VisitIssueCompleteActivity; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.issue.VisitIssueCompleteActivity;

import dagger.android.AndroidInjector;

public interface VisitIssueCompleteActivitySubcomponent extends AndroidInjector<VisitIssueCompleteActivity> {
    interface Builder extends AndroidInjector.Factory<VisitIssueCompleteActivity> {
    }
}
