/*
 * Members injector for VisitRequestActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.request.VisitRequestActivity;

import dagger.android.AndroidInjector;

public interface VisitRequestActivitySubcomponent extends AndroidInjector<VisitRequestActivity> {
    interface Builder extends AndroidInjector.Factory<VisitRequestActivity> {
    }
}
