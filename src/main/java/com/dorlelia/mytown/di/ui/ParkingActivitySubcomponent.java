/*
 * Injector for ParkingActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.ParkingActivity;

import dagger.android.AndroidInjector;

public interface ParkingActivitySubcomponent extends AndroidInjector<ParkingActivity> {
    interface Builder extends AndroidInjector.Factory<ParkingActivity> {
    }
}
