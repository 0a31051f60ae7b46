package com.dorlelia.mytown.upload;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import f.a.c_2;

/**
 * Builds a new UploadLogAppender on every get(), reading each provider at that moment. Each
 * construction registers another network callback, so callers that want a single instance must
 * keep it.
 */
public final class UploadLogAppenderFactory implements c_2<UploadLogAppender> {
  private final i.a.a<Context> contextProvider;

  private final i.a.a<KeyStoreManager> identityProvider;

  private final i.a.a<AppPreferences> settingsProvider;

  public UploadLogAppenderFactory(
      i.a.a<Context> contextProvider,
      i.a.a<KeyStoreManager> identityProvider,
      i.a.a<AppPreferences> settingsProvider) {
    this.contextProvider = contextProvider;
    this.identityProvider = identityProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UploadLogAppender get() {
    return new UploadLogAppender(
        contextProvider.get(), identityProvider.get(), settingsProvider.get());
  }

  /**
   * Static form of the constructor; it takes the same three providers in the same order.
   */
  public static UploadLogAppenderFactory create(
      i.a.a<Context> contextProvider,
      i.a.a<KeyStoreManager> identityProvider,
      i.a.a<AppPreferences> settingsProvider) {
    return new UploadLogAppenderFactory(contextProvider, identityProvider, settingsProvider);
  }
}
