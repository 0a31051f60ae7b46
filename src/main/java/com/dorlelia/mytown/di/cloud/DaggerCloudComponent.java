package com.dorlelia.mytown.di.cloud;

import com.google.gson.e_2;
import com.veldadex.mytown.cloud.CacheFactory;
import com.veldadex.mytown.cloud.CloudService;
import com.veldadex.mytown.cloud.CloudServiceFactory;
import com.veldadex.mytown.cloud.GsonFactory;
import com.veldadex.mytown.cloud.KeyManagerFactoryProvider;
import com.veldadex.mytown.cloud.LoggingInterceptorBuilderFactory;
import com.veldadex.mytown.cloud.NetworkModule;
import com.veldadex.mytown.cloud.OkHttpClientFactory;
import com.veldadex.mytown.cloud.RetrofitFactory;
import com.veldadex.mytown.cloud.SslContextFactory;
import com.veldadex.mytown.cloud.TrustManagerFactoryProvider;

import javax.inject.Provider;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import f.a.b_2;
import f.a.f_2;

import k.x;

import retrofit2.r;

/**
 * Cloud graph built from one NetworkModule: Gson, client parts, SSL context, Retrofit, then
 * CloudService. Obtain it through builder().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
})
public final class DaggerCloudComponent implements CloudComponent {
  private Provider<e_2> gsonProvider;

  // Filled from CacheFactory and passed on to OkHttpClientFactory below.
  private Provider<k.c_2> okHttpClientProvider;

  private Provider<k.h0.a> loggingInterceptorProvider;

  private Provider<KeyManagerFactory> keyManagerFactoryProvider;

  private Provider<TrustManagerFactory> trustManagerFactoryProvider;

  private Provider<SSLContext> sslContextProvider;

  // Filled from OkHttpClientFactory, then handed to RetrofitFactory.
  private Provider<x> okHttpBuilderProvider;

  private Provider<r> retrofitProvider;

  private Provider<CloudService> cloudServiceProvider;

  public static Builder builder() {
    return new Builder();
  }

  // Each binding is wrapped so that its instance is created only once.
  private void initialize(final NetworkModule networkModule) {
    // Order matters: each field is read when it is passed to a later factory, so a provider
    // assigned afterwards would be passed as null.
    this.gsonProvider = b_2.a(GsonFactory.create(networkModule));
    this.okHttpClientProvider = b_2.a(CacheFactory.create(networkModule));
    this.loggingInterceptorProvider = b_2.a(LoggingInterceptorBuilderFactory.create(networkModule));
    this.keyManagerFactoryProvider = b_2.a(KeyManagerFactoryProvider.create(networkModule));
    this.trustManagerFactoryProvider = b_2.a(TrustManagerFactoryProvider.create(networkModule));
    // The trust manager provider feeds both the SSL context and the client factory.
    this.sslContextProvider = b_2.a(SslContextFactory.create(networkModule, keyManagerFactoryProvider, trustManagerFactoryProvider));
    this.okHttpBuilderProvider = b_2.a(OkHttpClientFactory.create(networkModule, okHttpClientProvider, loggingInterceptorProvider, sslContextProvider, trustManagerFactoryProvider));
    this.retrofitProvider = b_2.a(RetrofitFactory.create(networkModule, gsonProvider, okHttpBuilderProvider));
    this.cloudServiceProvider = b_2.a(CloudServiceFactory.create(networkModule, retrofitProvider));
  }

  @Override
  public CloudService cloudService() {
    // Resolving this pulls the whole chain through Retrofit and the SSL setup.
    return cloudServiceProvider.get();
  }

  // Private, so instances come only from Builder.build().
  private DaggerCloudComponent(NetworkModule networkModule) {
    initialize(networkModule);
  }

  public static final class Builder {
    private NetworkModule cloudModule;

    public Builder cloudModule(NetworkModule cloudModule) {
      this.cloudModule = f_2.b(cloudModule);
      return this;
    }

    /**
     * cloudModule must be set before this, because every binding reads from it.
     */
    public CloudComponent build() {
      f_2.a(cloudModule, NetworkModule.class);
      return new DaggerCloudComponent(cloudModule);
    }

    private Builder() {
    }
  }
}
