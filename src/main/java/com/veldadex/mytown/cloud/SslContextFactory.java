/*
 * Supplies the SSLContext for injection. It takes a KeyManagerFactory and a TrustManagerFactory
 * from their providers and has NetworkModule.provideSslContext combine them into one TLS context.
 * When the module logs an exception and returns null, the check here turns that into a
 * NullPointerException with the message below.
 */
package com.veldadex.mytown.cloud;

import javax.inject.Provider;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SslContextFactory implements Factory<SSLContext> {
  private final NetworkModule module;

  private final Provider<KeyManagerFactory> keyManagerFactoryProvider;

  private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

  public SslContextFactory(NetworkModule module,
      Provider<KeyManagerFactory> keyManagerFactoryProvider,
      Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    this.module = module;
    this.keyManagerFactoryProvider = keyManagerFactoryProvider;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
  }

  @Override
  public SSLContext get() {
    // The key manager factory is obtained before the trust manager factory because arguments are
    // evaluated left to right.
    return provideSslContext(module, keyManagerFactoryProvider.get(), trustManagerFactoryProvider.get());
  }

  public static SslContextFactory create(NetworkModule module,
      Provider<KeyManagerFactory> keyManagerFactoryProvider,
      Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    return new SslContextFactory(module, keyManagerFactoryProvider, trustManagerFactoryProvider);
  }

  /**
   * If either factory argument is null, the module call throws a NullPointerException before this
   * null check is reached.
   */
  public static SSLContext provideSslContext(NetworkModule instance,
      KeyManagerFactory keyManagerFactory, TrustManagerFactory trustManagerFactory) {
    return Preconditions.checkNotNull(instance.provideSslContext(keyManagerFactory, trustManagerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
