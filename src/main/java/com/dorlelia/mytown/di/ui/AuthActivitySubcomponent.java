/*
 * Injector for AuthActivity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.auth.AuthActivity;

import dagger.android.AndroidInjector;

public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    interface Builder extends AndroidInjector.Factory<AuthActivity> {
    }
}
