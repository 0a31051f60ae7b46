package com.dorlelia.mytown.keystore;

import android.content.Context;

import inject.factory.InstanceFactory;
import provider.core.InstanceProvider;

/**
 * Each get() builds a new KeyStoreManager, which loads both keystores in its constructor.
 */
public final class KeyStoreManagerFactory implements InstanceFactory<KeyStoreManager> {

    private final InstanceProvider<Context> contextProvider;

    public KeyStoreManagerFactory(InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public KeyStoreManager get() {
        return new KeyStoreManager(contextProvider.get());
    }

    public static KeyStoreManagerFactory create(
            InstanceProvider<Context> contextProvider) {
        return new KeyStoreManagerFactory(contextProvider);
    }

}
