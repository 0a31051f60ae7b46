package com.veldadex.mytown.cloud.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Rejects a null hostname or session. Otherwise the result is exactly what the platform default
 * verifier returns.
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
    // platform verifier captured before any instance of this class can be installed as the default
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        if (hostname == null || sslSession == null) {
            return false;
        }
        // DEFAULT_VERIFIER is the verifier that was the default when this class loaded, not
        // whatever default is set later.
        return DEFAULT_VERIFIER.verify(hostname, sslSession);
    }
}
