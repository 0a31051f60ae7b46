package com.dorlelia.mytown.keystore;

import inject.factory.InstanceFactory;
import provider.core.InstanceProvider;

import java.io.File;

/**
 * Each get() builds a new CloudSession with its own component and cloud client.
 */
public final class CloudSessionFactory implements InstanceFactory<CloudSession> {

    private final InstanceProvider<KeyStoreManager> keyStoreManagerProvider;
    private final InstanceProvider<File> keyFileProvider;

    public CloudSessionFactory(InstanceProvider<KeyStoreManager> keyStoreManagerProvider, InstanceProvider<File> keyFileProvider) {
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.keyFileProvider = keyFileProvider;
    }

    @Override
    public CloudSession get() {
        // The manager and key file are fetched from the providers at call time; whether sessions
        // share a manager depends on that provider.
        return new CloudSession(keyStoreManagerProvider.get(), keyFileProvider.get());
    }

    public static CloudSessionFactory create(
            InstanceProvider<KeyStoreManager> keyStoreManagerProvider, InstanceProvider<File> keyFileProvider) {
        return new CloudSessionFactory(keyStoreManagerProvider, keyFileProvider);
    }
}
