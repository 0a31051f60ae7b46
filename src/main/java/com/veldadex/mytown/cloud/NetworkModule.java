/*
 * Builds the networking stack behind CloudService: Gson, a disk cache, a logging interceptor, key
 * and trust manager factories built from the key stores passed in, an SSLContext that combines
 * them, an OkHttpClient, and finally Retrofit and the service proxy. The generated factory classes
 * call these package-private methods in dependency order and pass each result into the next.
 * Constructor arguments are kept in fields and read only when a provide method runs. The TLS setup
 * methods catch their checked exceptions, log them with Timber, and return null or a partly
 * initialized object instead of throwing.
 */
package com.veldadex.mytown.cloud;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldadex.mytown.cloud.net.TrustAllHostnameVerifier;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509KeyManager;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    private final String TAG = NetworkModule.class.getSimpleName();

    private File cacheDir;
    private String baseUrl;
    private KeyStore keyStore;
    private String keyStorePassword;
    /**
     * Alias tried first when looking up the client certificate chain. If it has no chain, the
     * first alias in the key store is used instead.
     */
    private final String keyAlias = app.ble.scan.StringTable.resolveName(1419472637461100052L);
    private KeyStore trustStore;

    /**
     * All three timeouts are in seconds and are applied separately to connecting, reading and
     * writing.
     */
    private final int connectTimeout = 5;
    private final int readTimeout = 5;
    private final int writeTimeout = 5;

    public NetworkModule(File cacheDir,
                         String baseUrl,
                         KeyStore keyStore,
                         String keyStorePassword,
                         KeyStore trustStore) {
        this.cacheDir = cacheDir;
        this.baseUrl = baseUrl;
        this.keyStore = keyStore;
        this.keyStorePassword = keyStorePassword;
        this.trustStore = trustStore;
    }

    Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
    }


    Cache provideCache() {
        // The cache in cacheDir is limited to 10 * 1024 * 1024 = 10,485,760 bytes, which is 10
        // MiB.
        return new Cache(cacheDir, 10 * 1024 * 1024);
    }

    HttpLoggingInterceptor provideLoggingInterceptorBuilder() {
        // With level NONE the interceptor stays in the chain but logs nothing.
        return new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.NONE);
    }

    KeyManagerFactory provideKeyManagerFactory() {
        KeyManagerFactory keyManagerFactory = null;

        try {
            String defaultAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
            keyManagerFactory = KeyManagerFactory.getInstance(defaultAlgorithm);
            // keyStorePassword must not be null. toCharArray() would throw a NullPointerException,
            // which the catch below does not handle.
            keyManagerFactory.init(keyStore, keyStorePassword.toCharArray());

            // The cast assumes the first key manager is an X509KeyManager. Any other type throws a
            // ClassCastException that is not caught here.
            X509KeyManager x509KeyManager = (X509KeyManager) keyManagerFactory.getKeyManagers()[0];

            // Looks up the client certificate; the result is not used further.
            X509Certificate x509Certificate = null;

            if (x509KeyManager.getCertificateChain(keyAlias) != null) {
                x509Certificate = x509KeyManager.getCertificateChain(keyAlias)[0];
            } else if (keyStore != null && keyStore.size() > 0) {
                Enumeration<String> aliases = keyStore.aliases();
                String alias = aliases.nextElement();
                x509Certificate = (X509Certificate) keyStore.getCertificate(alias);
            }

        } catch (NoSuchAlgorithmException | UnrecoverableKeyException | KeyStoreException e) {
            // After a failure the method returns what it had built so far: null if getInstance
            // failed, or an uninitialized factory if init failed.
            Timber.e(e, "KeyManagerFactory exceptions: ");
        }

        return keyManagerFactory;
    }

    OkHttpClient provideOkHttpClient(Cache cache,
                                 HttpLoggingInterceptor loggingInterceptorBuilder,
                                 SSLContext sslContext,
                                 TrustManagerFactory trustManagerFactory
                                 ) {

        return new OkHttpClient
                .Builder()
                .cache(cache)
                .sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptorBuilder)
                .hostnameVerifier(new TrustAllHostnameVerifier())
                .build();
    }

    Retrofit provideRetrofit(Gson gson,
                             OkHttpClient okHttpClient) {

        // RxJava2CallAdapterFactory.create() makes Observables that run the call on the
        // subscribing thread. baseUrl must end with '/', or Retrofit rejects it with
        // IllegalArgumentException.
        return new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }


    SSLContext provideSslContext(KeyManagerFactory keyManagerFactory,
                                        TrustManagerFactory trustManagerFactory) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use its default source. A null
            // keyManagerFactory would throw a NullPointerException here, which the catch does not
            // handle.
            sslContext.init(keyManagerFactory.getKeyManagers(),
                    trustManagerFactory.getTrustManagers(), null);
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            // Returns null if getInstance failed. SslContextFactory's null check then turns that
            // into a NullPointerException.
            Timber.e(e, "SSLContext exceptions: ");
        }

        return sslContext;
    }

    CloudService provideCloudService(Retrofit retrofit) {
        return retrofit.create(CloudService.class);
    }

    
    TrustManagerFactory provideTrustManagerFactory() {
        TrustManagerFactory trustManagerFactory = null;

        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null trustStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(trustStore);
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            Timber.e(e, "TrustManagerFactory exceptions: ");
        }

        return trustManagerFactory;
    }
}
