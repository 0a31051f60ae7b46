/*
 * Members injector for ElevatorSettingActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.ElevatorSettingActivity;

import dagger.android.AndroidInjector;

public interface ElevatorSettingActivitySubcomponent extends AndroidInjector<ElevatorSettingActivity> {
    interface Builder extends AndroidInjector.Factory<ElevatorSettingActivity> {
    }
}
