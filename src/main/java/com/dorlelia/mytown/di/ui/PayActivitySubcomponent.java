/*
 * Injector for PayActivity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.key.PayActivity;

import dagger.android.AndroidInjector;

public interface PayActivitySubcomponent extends AndroidInjector<PayActivity> {
    interface Builder extends AndroidInjector.Factory<PayActivity> {
    }
}
