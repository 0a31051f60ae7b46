/*
 * Members injector for VisitContactFragment, a fragment; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.request.VisitContactFragment;

import dagger.android.AndroidInjector;

public interface VisitRequestDetailActivitySubcomponent extends AndroidInjector<VisitContactFragment> {
    interface Builder extends AndroidInjector.Factory<VisitContactFragment> {
    }
}
