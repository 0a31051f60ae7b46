/*
 * Injector for Intro2Activity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.Intro2Activity;

import dagger.android.AndroidInjector;

public interface Intro2ActivitySubcomponent extends AndroidInjector<Intro2Activity> {
    interface Builder extends AndroidInjector.Factory<Intro2Activity> {
    }
}
