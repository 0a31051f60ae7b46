/*
 * Injector for Intro1Activity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.Intro1Activity;

import dagger.android.AndroidInjector;

public interface Intro1ActivitySubcomponent extends AndroidInjector<Intro1Activity> {
    interface Builder extends AndroidInjector.Factory<Intro1Activity> {
    }
}
