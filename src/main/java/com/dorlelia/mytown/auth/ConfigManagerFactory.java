/*
 * Makes ConfigManager instances for the Dagger graph: it holds five providers, and on each get()
 * it reads all of them and calls the constructor. Every call therefore yields a new ConfigManager.
 * Its towns come from whichever BackupManager the backup manager provider hands out at that
 * moment.
 */
package com.dorlelia.mytown.auth;

import android.content.Context;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ConfigManager on every get(), reading each provider at that moment.
 */
public final class ConfigManagerFactory implements Factory<ConfigManager> {
    private final Provider<Gson> gsonProvider;

    private final Provider<Context> contextProvider;

    private final Provider<BackupManager> backupManagerProvider;

    private final Provider<KeyStoreManager> keyStoreManagerProvider;

    private final Provider<AppPreferences> preferencesProvider;

    /**
     * Only stores the providers; none of them is read here.
     */
    public ConfigManagerFactory(
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<BackupManager> backupManagerProvider,
            Provider<KeyStoreManager> keyStoreManagerProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
        this.backupManagerProvider = backupManagerProvider;
        this.keyStoreManagerProvider = keyStoreManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point that forwards to the constructor unchanged.
     */
    public static ConfigManagerFactory create(
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider,
            Provider<BackupManager> backupManagerProvider,
            Provider<KeyStoreManager> keyStoreManagerProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new ConfigManagerFactory(gsonProvider, contextProvider, backupManagerProvider,
                keyStoreManagerProvider, preferencesProvider);
    }

    @Override
    public ConfigManager get() {
        // Each provider's get() runs here once per call, in the order of the constructor's
        // parameters. The BackupManager provider may build a new instance, which reads the backup
        // file again.
        return new ConfigManager(
                gsonProvider.get(),
                contextProvider.get(),
                backupManagerProvider.get(),
                keyStoreManagerProvider.get(),
                preferencesProvider.get());
    }
}
