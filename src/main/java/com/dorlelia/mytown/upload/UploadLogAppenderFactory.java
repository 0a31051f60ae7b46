/*
 * Supplies UploadLogAppender instances through Dagger's Factory interface. get() takes a context,
 * identity and preferences from the three providers and builds a new appender on every call, with
 * no caching, so each instance registers its own network callback and Handler. create() is the
 * static entry that builds the factory from the same three providers.
 */
package com.dorlelia.mytown.upload;

import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import dagger.internal.Factory;

public final class UploadLogAppenderFactory implements Factory<UploadLogAppender> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<KeyStoreManager> identityProvider;

  private final javax.inject.Provider<AppPreferences> settingsProvider;

  public UploadLogAppenderFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyStoreManager> identityProvider,
      javax.inject.Provider<AppPreferences> settingsProvider) {
    this.contextProvider = contextProvider;
    this.identityProvider = identityProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UploadLogAppender get() {
    return new UploadLogAppender(
        contextProvider.get(), identityProvider.get(), settingsProvider.get());
  }

  public static UploadLogAppenderFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyStoreManager> identityProvider,
      javax.inject.Provider<AppPreferences> settingsProvider) {
    return new UploadLogAppenderFactory(contextProvider, identityProvider, settingsProvider);
  }
}
