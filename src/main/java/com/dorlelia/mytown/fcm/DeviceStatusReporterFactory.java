/*
 * Dagger factory that builds a new DeviceStatusReporter on every get(), taking the Context and
 * AppPreferences from their providers at that moment rather than when the factory is created.
 */
package com.dorlelia.mytown.fcm;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStatusReporterFactory implements Factory<DeviceStatusReporter> {
    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public DeviceStatusReporterFactory(Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static DeviceStatusReporterFactory create(
            Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider) {
        return new DeviceStatusReporterFactory(contextProvider, preferencesProvider);
    }

    @Override
    public DeviceStatusReporter get() {
        // Keeps no instance of its own, so whether reporters are shared depends on the scope the
        // component applies around this factory.
        return new DeviceStatusReporter(contextProvider.get(), preferencesProvider.get());
    }
}
