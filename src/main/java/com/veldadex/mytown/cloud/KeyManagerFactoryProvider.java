/*
 * Supplies the client-certificate KeyManagerFactory for injection by calling
 * NetworkModule.provideKeyManagerFactory, which builds it from the module's key store.
 */
package com.veldadex.mytown.cloud;

import javax.net.ssl.KeyManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyManagerFactoryProvider implements Factory<KeyManagerFactory> {
  private final NetworkModule module;

  public KeyManagerFactoryProvider(NetworkModule module) {
    this.module = module;
  }

  @Override
  public KeyManagerFactory get() {
    return provideKeyManagerFactory(module);
  }

  public static KeyManagerFactoryProvider create(NetworkModule module) {
    return new KeyManagerFactoryProvider(module);
  }

  /**
   * A factory that the module returned uninitialized after a caught exception passes this non-null
   * check. The failure only shows later, when getKeyManagers is called.
   */
  public static KeyManagerFactory provideKeyManagerFactory(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideKeyManagerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
