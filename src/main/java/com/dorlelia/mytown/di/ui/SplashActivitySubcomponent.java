/*
 * Injector for SplashActivity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }
}
