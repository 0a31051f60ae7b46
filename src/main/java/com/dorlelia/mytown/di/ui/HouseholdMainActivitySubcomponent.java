/*
 * Members injector for HouseholdMainActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.HouseholdMainActivity;

import dagger.android.AndroidInjector;

public interface HouseholdMainActivitySubcomponent extends AndroidInjector<HouseholdMainActivity> {
    interface Builder extends AndroidInjector.Factory<HouseholdMainActivity> {
    }
}
