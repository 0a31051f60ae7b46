/*
 * Injector for VisitActivity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.visit.VisitActivity;

import dagger.android.AndroidInjector;

public interface VisitActivitySubcomponent extends AndroidInjector<VisitActivity> {
    interface Builder extends AndroidInjector.Factory<VisitActivity> {
    }
}
