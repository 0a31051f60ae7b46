/*
 * Injector for TermsActivity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.TermsActivity;

import dagger.android.AndroidInjector;

public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {
    interface Builder extends AndroidInjector.Factory<TermsActivity> {
    }
}
