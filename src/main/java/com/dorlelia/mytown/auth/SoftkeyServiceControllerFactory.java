package com.dorlelia.mytown.auth;

import android.content.Context;

import f.a.c_2;

import i.a.a;

public final class SoftkeyServiceControllerFactory
        implements c_2<SoftkeyServiceController> {
    private final a<Context> contextProvider;

    private final a<AppPreferences> prefsProvider;

    private final a<ConfigManager> configStoreProvider;

    public SoftkeyServiceControllerFactory(a<Context> contextProvider, a<AppPreferences> prefsProvider, a<ConfigManager> configStoreProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.configStoreProvider = configStoreProvider;
    }

    public static SoftkeyServiceControllerFactory create(a<Context> contextProvider, a<AppPreferences> prefsProvider, a<ConfigManager> configStoreProvider) {
        return new SoftkeyServiceControllerFactory(contextProvider, prefsProvider, configStoreProvider);
    }

    @Override
    public SoftkeyServiceController get() {
        return new SoftkeyServiceController(this.contextProvider.get(), this.prefsProvider.get(), this.configStoreProvider.get());
    }
}
