/*
 * Injector for PayInfoActivity, obtained from the nested Builder acting as
 * AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.PayInfoActivity;

import dagger.android.AndroidInjector;

public interface PayInfoActivitySubcomponent extends AndroidInjector<PayInfoActivity> {
    interface Builder extends AndroidInjector.Factory<PayInfoActivity> {
    }
}
