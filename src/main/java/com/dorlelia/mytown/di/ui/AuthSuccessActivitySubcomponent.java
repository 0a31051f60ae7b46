/*
 * Injector for AuthSuccessActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.auth.AuthSuccessActivity;

import dagger.android.AndroidInjector;

public interface AuthSuccessActivitySubcomponent extends AndroidInjector<AuthSuccessActivity> {
    interface Builder extends AndroidInjector.Factory<AuthSuccessActivity> {
    }
}
