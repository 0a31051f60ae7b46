/*
 * Supplies the HTTP logging interceptor for injection by calling
 * NetworkModule.provideLoggingInterceptorBuilder.
 */
package com.veldadex.mytown.cloud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorBuilderFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LoggingInterceptorBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptorBuilder(module);
  }

  public static LoggingInterceptorBuilderFactory create(NetworkModule module) {
    return new LoggingInterceptorBuilderFactory(module);
  }

  /**
   * The module sets the level, so changing the logging detail means changing NetworkModule, not
   * this factory. A null result throws a NullPointerException.
   */
  public static HttpLoggingInterceptor provideLoggingInterceptorBuilder(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptorBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
