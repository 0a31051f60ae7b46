/*
 * Injector for AuthRequestActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.auth.AuthRequestActivity;

import dagger.android.AndroidInjector;

public interface AuthRequestActivitySubcomponent extends AndroidInjector<AuthRequestActivity> {
    interface Builder extends AndroidInjector.Factory<AuthRequestActivity> {
    }
}
