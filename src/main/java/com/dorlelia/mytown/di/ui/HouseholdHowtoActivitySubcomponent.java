/*
 * Members injector for HouseholdHowtoActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.HouseholdHowtoActivity;

import dagger.android.AndroidInjector;

public interface HouseholdHowtoActivitySubcomponent extends AndroidInjector<HouseholdHowtoActivity> {
    interface Builder extends AndroidInjector.Factory<HouseholdHowtoActivity> {
    }
}
