/*
 * Members injector for VisitDatetimeFragment, a fragment; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.request.VisitDatetimeFragment;

import dagger.android.AndroidInjector;

public interface VisitRequestEditActivitySubcomponent extends AndroidInjector<VisitDatetimeFragment> {
    interface Builder extends AndroidInjector.Factory<VisitDatetimeFragment> {
    }
}
