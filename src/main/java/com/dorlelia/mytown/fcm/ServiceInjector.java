/*
 * Static setters that each write one package-private dependency field of the messaging service, so
 * injection code in this package can fill those fields without a constructor. The platform creates
 * the service itself, so it cannot receive dependencies through constructor arguments.
 */
package com.dorlelia.mytown.fcm;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.auth.AppPreferences;
import com.dorlelia.mytown.auth.ConfigManager;
import com.dorlelia.mytown.auth.SoftkeyServiceController;
import com.dorlelia.mytown.keystore.CloudSession;
import com.dorlelia.mytown.keystore.KeyStoreManager;

public final class ServiceInjector {
    /**
     * Each setter overwrites its field without a null check, and a field that is never set stays
     * null until the service first uses it.
     */
    public static void setSessionManager(MyTownFirebaseMessagingService instance, ConfigManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void setTokenUploader(MyTownFirebaseMessagingService instance, TokenUploader tokenUploader) {
        instance.tokenUploader = tokenUploader;
    }

    public static void setEndpoints(MyTownFirebaseMessagingService instance, KeyStoreManager endpoints) {
        instance.endpoints = endpoints;
    }

    public static void setStatusReporter(MyTownFirebaseMessagingService instance, DeviceStatusReporter statusReporter) {
        instance.statusReporter = statusReporter;
    }

    public static void setRepository(MyTownFirebaseMessagingService instance, BackupManager repository) {
        instance.repository = repository;
    }

    public static void setApiClient(MyTownFirebaseMessagingService instance, CloudSession apiClient) {
        instance.apiClient = apiClient;
    }

    public static void setPreferences(MyTownFirebaseMessagingService instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setAppSettings(MyTownFirebaseMessagingService instance, SoftkeyServiceController appSettings) {
        instance.appSettings = appSettings;
    }
}
