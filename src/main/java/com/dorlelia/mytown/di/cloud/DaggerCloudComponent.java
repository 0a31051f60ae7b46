/*
 * Builds one network object graph from a single NetworkModule and hands out its CloudService.
 * initialize wires nine providers in dependency order: Gson, HTTP cache, logging interceptor, key
 * and trust manager factories, SSL context, OkHttpClient, Retrofit, then CloudService. DoubleCheck
 * memoizes each provider. cloudService() reads the last provider: the first call creates the
 * instance through its factory, and later calls return the same one. Instances come only from
 * builder().cloudModule(...).build().
 */
package com.dorlelia.mytown.di.cloud;

import com.google.gson.Gson;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast",
})
public final class DaggerCloudComponent implements CloudComponent {
  private Provider<Gson> gsonProvider;

  // Supplies the okhttp3.Cache that OkHttpClientFactory receives.
  private Provider<okhttp3.Cache> okHttpClientProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<KeyManagerFactory> keyManagerFactoryProvider;

  private Provider<TrustManagerFactory> trustManagerFactoryProvider;

  private Provider<SSLContext> sslContextProvider;

  // Supplies the finished OkHttpClient that RetrofitFactory receives.
  private Provider<OkHttpClient> okHttpBuilderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CloudService> cloudServiceProvider;

  public static Builder builder() {
    return new Builder();
  }

  // Each binding is wrapped so that its instance is created only once.
  private void initialize(final NetworkModule networkModule) {
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
    this.okHttpClientProvider = DoubleCheck.provider(CacheFactory.create(networkModule));
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorBuilderFactory.create(networkModule));
    this.keyManagerFactoryProvider = DoubleCheck.provider(KeyManagerFactoryProvider.create(networkModule));
    this.trustManagerFactoryProvider = DoubleCheck.provider(TrustManagerFactoryProvider.create(networkModule));
    // Must run after the key and trust manager providers are assigned, because before that those
    // fields are still null and null would be passed in here.
    this.sslContextProvider = DoubleCheck.provider(SslContextFactory.create(networkModule, keyManagerFactoryProvider, trustManagerFactoryProvider));
    // Receives the trust manager provider as well as the SSL context, so both must already be
    // assigned above.
    this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, okHttpClientProvider, loggingInterceptorProvider, sslContextProvider, trustManagerFactoryProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, okHttpBuilderProvider));
    this.cloudServiceProvider = DoubleCheck.provider(CloudServiceFactory.create(networkModule, retrofitProvider));
  }

  @Override
  public CloudService cloudService() {
    // Delegates to the memoized provider, so every call on this component returns the same
    // CloudService.
    return cloudServiceProvider.get();
  }

  // Private so construction goes through Builder.build, which has already checked that a module
  // was set.
  private DaggerCloudComponent(NetworkModule networkModule) {
    initialize(networkModule);
  }

  public static final class Builder {
    private NetworkModule cloudModule;

    public Builder cloudModule(NetworkModule cloudModule) {
      // Rejects null at once with a NullPointerException.
      this.cloudModule = Preconditions.checkNotNull(cloudModule);
      return this;
    }

    public CloudComponent build() {
      // Throws IllegalStateException if cloudModule was never called.
      Preconditions.checkBuilderRequirement(cloudModule, NetworkModule.class);
      return new DaggerCloudComponent(cloudModule);
    }

    private Builder() {
    }
  }
}
