/*
 * Supplies the OkHttp response cache for injection by passing each get() call to
 * NetworkModule.provideCache, and throws a NullPointerException if the module returns null.
 */
package com.veldadex.mytown.cloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  public CacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideCache(module);
  }

  public static CacheFactory create(NetworkModule module) {
    return new CacheFactory(module);
  }

  /**
   * Static, so callers can use it without a factory instance; the module builds a new Cache object
   * on every call.
   */
  public static Cache provideCache(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
