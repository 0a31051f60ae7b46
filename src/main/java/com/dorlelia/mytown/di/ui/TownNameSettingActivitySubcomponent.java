/*
 * Members injector for TownNameSettingActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.TownNameSettingActivity;

import dagger.android.AndroidInjector;

public interface TownNameSettingActivitySubcomponent extends AndroidInjector<TownNameSettingActivity> {
    interface Builder extends AndroidInjector.Factory<TownNameSettingActivity> {
    }
}
