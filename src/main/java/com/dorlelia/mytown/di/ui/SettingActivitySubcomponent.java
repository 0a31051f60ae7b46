/*
 * Injector for SettingActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.household.SettingActivity;

import dagger.android.AndroidInjector;

public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    interface Builder extends AndroidInjector.Factory<SettingActivity> {
    }
}
