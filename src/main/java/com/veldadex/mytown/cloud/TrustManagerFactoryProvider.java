/*
 * Supplies the TrustManagerFactory for injection by calling
 * NetworkModule.provideTrustManagerFactory, which initializes it from the trust store passed to
 * the module.
 */
package com.veldadex.mytown.cloud;

import javax.net.ssl.TrustManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrustManagerFactoryProvider implements Factory<TrustManagerFactory> {
  private final NetworkModule module;

  public TrustManagerFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public TrustManagerFactory get() {
    return provideTrustManagerFactory(module);
  }

  public static TrustManagerFactoryProvider create(NetworkModule module) {
    return new TrustManagerFactoryProvider(module);
  }

  /**
   * A null result, which the module returns when getInstance fails, is turned into a
   * NullPointerException here.
   */
  public static TrustManagerFactory provideTrustManagerFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideTrustManagerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
