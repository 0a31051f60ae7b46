package com.dorlelia.mytown.auth;

import android.content.SharedPreferences;

import f.a.c_2;

import i.a.a;

public final class AppPreferencesFactory
        implements c_2<AppPreferences> {
    private final a<SharedPreferences> prefsProvider;

    public AppPreferencesFactory(a<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static AppPreferencesFactory create(a<SharedPreferences> prefsProvider) {
        return new AppPreferencesFactory(prefsProvider);
    }

    @Override
    public AppPreferences get() {
        return new AppPreferences(prefsProvider.get());
    }
}
