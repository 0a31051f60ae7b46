/*
 * Holds the CloudService used for server calls, taken from a Dagger CloudComponent built around a
 * NetworkModule. The module gets the key file, a base URL, the client keystore and its password,
 * and the CA keystore. The URL comes from the system property mytown.cloud.url when it is set, and
 * otherwise from a string-table fallback.
 */
package com.dorlelia.mytown.keystore;

import com.dorlelia.mytown.di.cloud.CloudComponent;
import com.dorlelia.mytown.di.cloud.DaggerCloudComponent;
import com.veldadex.mytown.cloud.CloudService;
import com.veldadex.mytown.cloud.NetworkModule;

import app.ble.scan.StringTable;

import java.io.File;
import java.security.KeyStore;

public class CloudSession {

    private KeyStoreManager keyStoreManager;
    private File keyFile;
    private CloudService cloudClient;
    private CloudComponent cloudComponent;

    public CloudService getCloudClient() {
        return cloudClient;
    }

    public CloudSession(KeyStoreManager keyStoreManager, File keyFile) {
        this.keyStoreManager = keyStoreManager;
        this.keyFile = keyFile;
        this.cloudComponent = DaggerCloudComponent.builder().cloudModule(new NetworkModule(keyFile,
                System.getProperty("mytown.cloud.url", StringTable.resolveName(1419465413326108180L)), keyStoreManager.getSoftKeyStore(),
                StringTable.resolveName(1419472624576198164L), keyStoreManager.getCaKeyStore())).build();
        this.cloudClient = cloudComponent.cloudService();
    }

    /**
     * Rebuilds the component with a new client keystore and replaces cloudClient. CloudService
     * references fetched earlier through getCloudClient keep the old configuration, and the CA
     * keystore is read again from the manager at this point.
     */
    public void reconnect(KeyStore newSoftKeyStore) {
        this.cloudComponent = DaggerCloudComponent.builder().cloudModule(new NetworkModule(keyFile,
                System.getProperty("mytown.cloud.url", StringTable.resolveName(1419465280182122004L)), newSoftKeyStore,
                StringTable.resolveName(1419472624576198164L), this.keyStoreManager.getCaKeyStore())).build();
        this.cloudClient = cloudComponent.cloudService();
    }
}
