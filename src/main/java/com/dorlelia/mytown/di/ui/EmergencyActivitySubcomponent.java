/*
 * Injector for EmergencyActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.EmergencyActivity;

import dagger.android.AndroidInjector;

public interface EmergencyActivitySubcomponent extends AndroidInjector<EmergencyActivity> {
    interface Builder extends AndroidInjector.Factory<EmergencyActivity> {
    }
}
