/*
 * Injector for SoftkeyActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.SoftkeyActivity;

import dagger.android.AndroidInjector;

public interface SoftkeyActivitySubcomponent extends AndroidInjector<SoftkeyActivity> {
    interface Builder extends AndroidInjector.Factory<SoftkeyActivity> {
    }
}
