/*
 * Keeps the server's copy of this device's FCM token in step with Firebase. fetchToken asks
 * Firebase for the current token and passes it to uploadToken when it differs from the token
 * cached in AppPreferences and a preference flag is off. A successful response caches the token,
 * while an error response or a failed call removes the cached value, so the next fetch tries
 * again. hasUploadedToken reads that same cache.
 */
package com.dorlelia.mytown.fcm;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.crypto.CertificateHelper;
import com.dorlelia.mytown.keystore.CloudSession;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import timber.log.Timber;

import app.ble.scan.StringTable;

public class TokenUploader {

    private Context context;

    private CloudSession apiClient;

    private AppPreferences preferences;

    public TokenUploader(Context context, CloudSession apiClient, AppPreferences preferences) {
        this.context = context;
        this.apiClient = apiClient;
        this.preferences = preferences;
    }

    private void onTokenFetched(Task<String> task) {
        if (!task.isSuccessful()) {
            // A failed fetch is only logged; the cache is neither written nor cleared.
            Timber.e(StringTable.resolveName(1419475884456375828L), task.getException());
            return;
        }

        String token = task.getResult();
        String cachedToken = preferences.getStringValue(StringTable.resolveName(1419475502204286484L));
        // Uploads only when the token has changed and the flag read under its StringTable key is
        // false.
        if (!cachedToken.equals(token) && !preferences.getFlag(StringTable.resolveName(1419475678297945620L))) {
            uploadToken(token);
        }
    }

    private void onUploadResponse(String token, retrofit2.Response response) {
        if (response.isSuccessful()) {
            preferences.putStringValue(StringTable.resolveName(1419475502204286484L), token);
        } else {
            preferences.removeValue(StringTable.resolveName(1419475502204286484L));
        }
    }

    private void onUploadFailure(Throwable error) {
        Timber.e(StringTable.resolveName(1419475652528141844L), error.getMessage());
        preferences.removeValue(StringTable.resolveName(1419475502204286484L));
    }

    public boolean hasUploadedToken() {
        // True whenever any non-empty token is cached, without checking that it matches Firebase's
        // current token.
        return !preferences.getStringValue(StringTable.resolveName(1419475502204286484L))
                .isEmpty();
    }

    public void fetchToken() {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener( task -> {
                    this.onTokenFetched(task);
                });
    }

    public void subscribeToTopic() {
        // The completion callback logs the same debug line whether the subscription succeeded or
        // failed.
        FirebaseMessaging.getInstance()
                .subscribeToTopic(StringTable.resolveName(1419476056255067668L))
                .addOnCompleteListener(task -> {
                    Timber.d(StringTable.resolveName(1419476013305394708L));
                });
    }

    /**
     * The returned Disposable is not kept, so the upload cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void uploadToken(String token) {
        // Without a stored keystore, as reported by CertificateHelper, the token is dropped
        // silently and the cache stays as it was.
        if (CertificateHelper.hasStoredKeyStore(this.context)) {
            JsonObject statusObject = new JsonObject();
            // The request body is a JSON object with a single property holding the token.
            statusObject.addProperty(StringTable.resolveName(1419476082024871444L), token);
            apiClient.getCloudClient()
                    .registerFcmToken(statusObject)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            response -> this.onUploadResponse(token, response),
                            error -> this.onUploadFailure(error));
        }
    }
}
