/*
 * Supplies the OkHttpClient for injection. On each get() it pulls the cache, logging interceptor,
 * SSLContext and TrustManagerFactory from their providers and passes them to
 * NetworkModule.provideOkHttpClient. The providers are called only inside get(), so the whole
 * chain below the client is built when a client is requested, not when this factory is
 * constructed. A null client from the module is rejected with a NullPointerException.
 */
package com.veldadex.mytown.cloud;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  private final Provider<SSLContext> sslContextProvider;

  private final Provider<TrustManagerFactory> trustManagerProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider, Provider<SSLContext> sslContextProvider,
      Provider<TrustManagerFactory> trustManagerProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingProvider = loggingProvider;
    this.sslContextProvider = sslContextProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache and interceptor are obtained before the
    // SSL context and the trust manager factory.
    return provideOkHttpClient(module, cacheProvider.get(), loggingProvider.get(), sslContextProvider.get(), trustManagerProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> loggingProvider, Provider<SSLContext> sslContextProvider,
      Provider<TrustManagerFactory> trustManagerProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingProvider, sslContextProvider, trustManagerProvider);
  }

  /**
   * Static, so a caller that already holds all four dependencies can build the client directly
   * without providers.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptorBuilder, SSLContext sslContext,
      TrustManagerFactory trustManagerFactory) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, loggingInterceptorBuilder, sslContext, trustManagerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
