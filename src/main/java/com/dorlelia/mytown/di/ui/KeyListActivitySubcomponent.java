/*
 * Injector for KeyListActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.KeyListActivity;

import dagger.android.AndroidInjector;

public interface KeyListActivitySubcomponent extends AndroidInjector<KeyListActivity> {
    interface Builder extends AndroidInjector.Factory<KeyListActivity> {
    }
}
