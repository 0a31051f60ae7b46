/*
 * Members injector for ElevatorMonitoringActivity; its nested Builder is the
 * AndroidInjector.Factory that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.ElevatorMonitoringActivity;

import dagger.android.AndroidInjector;

public interface ElevatorMonitoringActivitySubcomponent extends AndroidInjector<ElevatorMonitoringActivity> {
    interface Builder extends AndroidInjector.Factory<ElevatorMonitoringActivity> {
    }
}
