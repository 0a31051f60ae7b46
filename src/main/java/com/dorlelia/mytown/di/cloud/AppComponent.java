/*
 * Members injector for App, built through the nested abstract AndroidInjector Builder.
 */
package com.dorlelia.mytown.di.cloud;

import com.dorlelia.mytown.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    abstract class Builder extends AndroidInjector.Builder<App> {

    }
}
