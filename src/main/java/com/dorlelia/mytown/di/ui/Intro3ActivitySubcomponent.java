/*
 * Injector for Intro3Activity, obtained from the nested Builder acting as AndroidInjector.Factory.
 */
package com.dorlelia.mytown.di.ui;

import com.dorlelia.mytown.ui.intro.Intro3Activity;

import dagger.android.AndroidInjector;

public interface Intro3ActivitySubcomponent extends AndroidInjector<Intro3Activity> {
    interface Builder extends AndroidInjector.Factory<Intro3Activity> {
    }
}
