/*
 * Supplies the CloudService proxy for injection: it takes a Retrofit instance from its provider
 * and has NetworkModule.provideCloudService create the interface implementation from it. A null
 * result is rejected with a NullPointerException.
 */
package com.veldadex.mytown.cloud;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class CloudServiceFactory implements Factory<CloudService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CloudServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CloudService get() {
    // The Retrofit provider is asked on every get(), so the Retrofit instance is resolved when a
    // service is requested, not when the factory is constructed.
    return provideCloudService(module, retrofitProvider.get());
  }

  public static CloudServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CloudServiceFactory(module, retrofitProvider);
  }

  public static CloudService provideCloudService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCloudService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
