/*
 * Dagger factory that creates a new TokenUploader on every get() from three providers, each
 * resolved at call time. It keeps no instance, so whether a TokenUploader is shared depends on the
 * scope the component applies around this factory.
 */
package com.dorlelia.mytown.fcm;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenUploaderFactory implements Factory<TokenUploader> {
    private final Provider<Context> contextProvider;

    private final Provider<CloudSession> apiClientProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public TokenUploaderFactory(
            Provider<Context> contextProvider,
            Provider<CloudSession> apiClientProvider,
            Provider<AppPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static TokenUploaderFactory create(
            Provider<Context> contextProvider,
            Provider<CloudSession> apiClientProvider,
            Provider<AppPreferences> preferencesProvider) {
        return new TokenUploaderFactory(contextProvider, apiClientProvider, preferencesProvider);
    }

    @Override
    public TokenUploader get() {
        // Providers are read in constructor argument order: context, cloud session, then
        // preferences.
        return new TokenUploader(
                contextProvider.get(),
                apiClientProvider.get(),
                preferencesProvider.get());
    }
}
