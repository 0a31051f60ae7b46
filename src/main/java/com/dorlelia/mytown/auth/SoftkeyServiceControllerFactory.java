/*
 * Dagger factory that assembles a SoftkeyServiceController from three providers, calling each
 * provider once per get().
 */
package com.dorlelia.mytown.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftkeyServiceControllerFactory
        implements Factory<SoftkeyServiceController> {
    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefsProvider;

    private final Provider<ConfigManager> configStoreProvider;

    /**
     * The providers are stored, not resolved, so nothing is built until get() runs.
     */
    public SoftkeyServiceControllerFactory(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ConfigManager> configStoreProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.configStoreProvider = configStoreProvider;
    }

    public static SoftkeyServiceControllerFactory create(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ConfigManager> configStoreProvider) {
        return new SoftkeyServiceControllerFactory(contextProvider, prefsProvider, configStoreProvider);
    }

    @Override
    public SoftkeyServiceController get() {
        // The controller constructor loads the stored config, so each get() also reads it through
        // ConfigManager.
        return new SoftkeyServiceController(this.contextProvider.get(), this.prefsProvider.get(), this.configStoreProvider.get());
    }
}
