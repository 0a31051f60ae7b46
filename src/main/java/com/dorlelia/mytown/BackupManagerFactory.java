/*
 * Makes BackupManager instances for the Dagger graph: create() only stores six providers, and
 * get() pulls one value from each and passes them to the constructor. Each get() yields a new
 * BackupManager whose constructor reads the backup file again, so two instances hold separate
 * copies of the synced state.
 */
package com.dorlelia.mytown;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.upload.UploadLogAppender;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BackupManager on every get(), reading each provider at that moment.
 */
public final class BackupManagerFactory implements Factory<BackupManager> {
    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    private final Provider<CloudSession> cloudSessionProvider;

    private final Provider<KeyStoreManager> keyStoreManagerProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<UploadLogAppender> uploadLogAppenderProvider;

    /**
     * Stores the providers without reading them, so no dependency is built until get() is called.
     */
    public BackupManagerFactory(
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<CloudSession> cloudSessionProvider,
            Provider<KeyStoreManager> keyStoreManagerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<UploadLogAppender> uploadLogAppenderProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.cloudSessionProvider = cloudSessionProvider;
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.uploadLogAppenderProvider = uploadLogAppenderProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, with the arguments in the same
     * order.
     */
    public static BackupManagerFactory create(
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<CloudSession> cloudSessionProvider,
            Provider<KeyStoreManager> keyStoreManagerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<UploadLogAppender> uploadLogAppenderProvider) {
        return new BackupManagerFactory(gsonProvider, contextProvider, cloudSessionProvider,
                keyStoreManagerProvider, preferencesProvider, uploadLogAppenderProvider);
    }

    @Override
    public BackupManager get() {
        // The arguments follow BackupManager's constructor: gson, context, cloud session, keystore
        // manager, preferences and log appender. Each has a different type, so swapping two would
        // not compile.
        return new BackupManager(
                gsonProvider.get(),
                contextProvider.get(),
                cloudSessionProvider.get(),
                keyStoreManagerProvider.get(),
                preferencesProvider.get(),
                uploadLogAppenderProvider.get());
    }
}
