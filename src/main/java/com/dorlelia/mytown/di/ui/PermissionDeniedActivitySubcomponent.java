/*
 * Members injector for PermissionDeniedActivity; its nested Builder is the AndroidInjector.Factory
 * that creates one per instance.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.PermissionDeniedActivity;

import dagger.android.AndroidInjector;

public interface PermissionDeniedActivitySubcomponent extends AndroidInjector<PermissionDeniedActivity> {
    interface Builder extends AndroidInjector.Factory<PermissionDeniedActivity> {
    }
}
