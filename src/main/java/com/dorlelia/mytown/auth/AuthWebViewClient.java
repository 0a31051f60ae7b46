package com.dorlelia.mytown.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dorlelia.mytown.R;
import com.dorlelia.mytown.crypto.CertificateHelper;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.ui.auth.AuthSuccessActivity;
import com.google.gson.JsonObject;

import java.security.KeyPair;

import app.ble.scan.StringTable;

import app.scheduler.android.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import logging.support.core.Logger;
import retrofit2.HttpException;

/**
 * Client of the registration web page (AuthActivity). The identity check ends on an address whose
 * query parameter "rcode" carries the registration code; this device is then registered with it,
 * as AuthRequestActivity registers it with a typed code.
 */
public class AuthWebViewClient extends WebViewClient {

    private KeyStoreManager keyStoreManager;
    private CloudSession cloudSession;
    private Context context;
    private AppPreferences preferences;

    public AuthWebViewClient(KeyStoreManager keyStoreManager, CloudSession cloudSession, Context context,
                             AppPreferences preferences) {
        this.keyStoreManager = keyStoreManager;
        this.cloudSession = cloudSession;
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Sends the certificate request of a new key pair with the code (POST residents), stores the
     * signed certificate with the key in the soft keystore file and reconnects the cloud client
     * with that keystore, and keeps the sent secret key as the softkey passkey. Completes on the
     * main thread.
     */
    public static Completable register(Context context, KeyStoreManager keyStoreManager,
                                       CloudSession cloudSession, AppPreferences preferences,
                                       String rcode) {
        KeyPair keyPair = CertificateHelper.generateKeyPair();
        JsonObject registration = CertificateHelper.buildRegistration(context, keyPair, rcode);
        return cloudSession.getCloudClient().createResident(registration)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    // The answer holds the certificate as PEM; the keystore takes the base64 DER
                    // between its header lines.
                    String pem = response.body().get("certificate").getAsString();
                    CertificateHelper.installKeyStore(context, keyStoreManager, keyPair,
                            pem.replaceAll("-----[^-]+-----|\\s", ""));
                    cloudSession.reconnect(keyStoreManager.getSoftKeyStore());
                    preferences.setPasskey(registration.get(StringTable.resolveName(1419473419145147924L)).getAsString());
                })
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The success screen in a fresh task, so back cannot return to the registration screens.
     */
    public static void openSuccess(Context from) {
        Intent intent = new Intent(from, AuthSuccessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        from.startActivity(intent);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String rcode = Uri.parse(url).getQueryParameter("rcode");
        if (rcode == null) {
            return false;
        }
        Context from = view.getContext();
        register(context, keyStoreManager, cloudSession, preferences, rcode).subscribe(() -> openSuccess(from), error -> {
            Logger.logException(error);
            Toast.makeText(from, R.string.auth_error_message, Toast.LENGTH_SHORT).show();
        });
        return true;
    }
}
