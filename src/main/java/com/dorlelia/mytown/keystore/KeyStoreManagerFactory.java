/*
 * Dagger factory that makes a KeyStoreManager from a provided Context.
 */
package com.dorlelia.mytown.keystore;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyStoreManagerFactory implements Factory<KeyStoreManager> {

    private final Provider<Context> contextProvider;

    public KeyStoreManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Each call constructs a new manager, which loads both keystores from files and resources
     * straight away.
     */
    @Override
    public KeyStoreManager get() {
        return new KeyStoreManager(contextProvider.get());
    }

    public static KeyStoreManagerFactory create(
            Provider<Context> contextProvider) {
        return new KeyStoreManagerFactory(contextProvider);
    }

}
