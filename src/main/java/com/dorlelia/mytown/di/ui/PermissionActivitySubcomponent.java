/*
 * Injector for PermissionActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.PermissionActivity;

import dagger.android.AndroidInjector;

public interface PermissionActivitySubcomponent extends AndroidInjector<PermissionActivity> {
    interface Builder extends AndroidInjector.Factory<PermissionActivity> {
    }
}
