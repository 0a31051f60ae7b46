/*
 * Dagger factory that builds a new AppPreferences on each get(). It asks the injected provider for
 * the SharedPreferences at that moment, not when the factory is constructed.
 */
package com.dorlelia.mytown.auth;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesFactory
        implements Factory<AppPreferences> {
    private final Provider<SharedPreferences> prefsProvider;

    public AppPreferencesFactory(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static creation method that only wraps the given provider.
     */
    public static AppPreferencesFactory create(Provider<SharedPreferences> prefsProvider) {
        return new AppPreferencesFactory(prefsProvider);
    }

    @Override
    public AppPreferences get() {
        return new AppPreferences(prefsProvider.get());
    }
}
