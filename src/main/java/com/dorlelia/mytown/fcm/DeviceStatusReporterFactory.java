package com.dorlelia.mytown.fcm;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;

import f.a.c_2;

import i.a.a;

/**
 * Creates a fresh DeviceStatusReporter on every get(), pulling context and preferences from their
 * providers each time.
 */
public final class DeviceStatusReporterFactory implements c_2<DeviceStatusReporter> {
    private final a<Context> contextProvider;

    private final a<AppPreferences> preferencesProvider;

    public DeviceStatusReporterFactory(a<Context> contextProvider, a<AppPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static DeviceStatusReporterFactory create(
            a<Context> contextProvider, a<AppPreferences> preferencesProvider) {
        return new DeviceStatusReporterFactory(contextProvider, preferencesProvider);
    }

    @Override
    public DeviceStatusReporter get() {
        return new DeviceStatusReporter(contextProvider.get(), preferencesProvider.get());
    }
}
