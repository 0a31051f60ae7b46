/*
 * Dagger factory that builds a CloudSession from a provided KeyStoreManager and key file.
 */
package com.dorlelia.mytown.keystore;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.io.File;

public final class CloudSessionFactory implements Factory<CloudSession> {

    private final Provider<KeyStoreManager> keyStoreManagerProvider;
    private final Provider<File> keyFileProvider;

    public CloudSessionFactory(Provider<KeyStoreManager> keyStoreManagerProvider, Provider<File> keyFileProvider) {
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.keyFileProvider = keyFileProvider;
    }

    /**
     * Builds a new CloudSession and reads both providers on every call. Nothing here caches the
     * instance, so any scoping has to come from the providers or the component.
     */
    @Override
    public CloudSession get() {
        return new CloudSession(keyStoreManagerProvider.get(), keyFileProvider.get());
    }

    public static CloudSessionFactory create(
            Provider<KeyStoreManager> keyStoreManagerProvider, Provider<File> keyFileProvider) {
        return new CloudSessionFactory(keyStoreManagerProvider, keyFileProvider);
    }
}
