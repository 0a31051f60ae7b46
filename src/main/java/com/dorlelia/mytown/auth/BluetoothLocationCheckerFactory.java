package com.dorlelia.mytown.auth;

import android.content.Context;

import f.a.c_2;

import i.a.a;

public final class BluetoothLocationCheckerFactory
        implements c_2<BluetoothLocationChecker> {
    private final a<Context> contextProvider;

    public BluetoothLocationCheckerFactory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BluetoothLocationCheckerFactory create(a<Context> contextProvider) {
        return new BluetoothLocationCheckerFactory(contextProvider);
    }

    @Override
    public BluetoothLocationChecker get() {
        return new BluetoothLocationChecker(contextProvider.get());
    }
}
