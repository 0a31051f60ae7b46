package com.dorlelia.mytown.fcm;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.CloudSession;

import f.a.c_2;

import i.a.a;

/**
 * Builds a new TokenUploader on every get(), reading each provider at that moment; nothing is
 * cached here.
 */
public final class TokenUploaderFactory implements c_2<TokenUploader> {
    private final a<Context> contextProvider;

    private final a<CloudSession> apiClientProvider;

    private final a<AppPreferences> preferencesProvider;

    public TokenUploaderFactory(
            a<Context> contextProvider,
            a<CloudSession> apiClientProvider,
            a<AppPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static TokenUploaderFactory create(
            a<Context> contextProvider,
            a<CloudSession> apiClientProvider,
            a<AppPreferences> preferencesProvider) {
        return new TokenUploaderFactory(contextProvider, apiClientProvider, preferencesProvider);
    }

    @Override
    public TokenUploader get() {
        return new TokenUploader(
                contextProvider.get(),
                apiClientProvider.get(),
                preferencesProvider.get());
    }
}
