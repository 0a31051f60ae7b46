/*
 * Dagger factory that builds a new BluetoothLocationChecker on each get(). Each instance captures
 * whatever Context the provider hands out at that call.
 */
package com.dorlelia.mytown.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothLocationCheckerFactory
        implements Factory<BluetoothLocationChecker> {
    private final Provider<Context> contextProvider;

    public BluetoothLocationCheckerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static creation method that takes the same provider as the constructor.
     */
    public static BluetoothLocationCheckerFactory create(Provider<Context> contextProvider) {
        return new BluetoothLocationCheckerFactory(contextProvider);
    }

    @Override
    public BluetoothLocationChecker get() {
        return new BluetoothLocationChecker(contextProvider.get());
    }
}
