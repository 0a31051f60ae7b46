/*
 * Keeps two in-memory keystores: a CA store read from a bundled raw resource, and a client
 * keystore read from a file in the app's files directory, or from a bundled default when that file
 * is absent. loadKeyStores runs in the constructor and again after
 * CertificateHelper.installKeyStore writes a new file, replacing both references. isNewlyCreated
 * reports whether the default was used. getDeviceUuid reads the identity from the client
 * certificate's subject, and deleteSoftKeyFile removes the stored file so the next load falls back
 * to the default.
 */
package com.dorlelia.mytown.keystore;

import android.content.Context;

import app.ble.scan.StringTable;
import com.dorlelia.mytown.R;
import logging.support.core.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.UUID;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;

public class KeyStoreManager {

    private static final String STORE_PASSWORD = StringTable.resolveName(1419465417621075476L);
    private static final String KEY_ALIAS = StringTable.resolveName(1419465421916042772L);
    private boolean newlyCreated;

    private Context context;

    private KeyStore caKeyStore;
    private KeyStore softKeyStore;

    public boolean isNewlyCreated() {
        return newlyCreated;
    }

    public KeyStore getCaKeyStore() {
        return caKeyStore;
    }

    public KeyStore getSoftKeyStore() {
        return softKeyStore;
    }

    public String getStoreAlias() {
        return StringTable.resolveName(1419472624576198164L);
    }

    public KeyStoreManager(Context context) {
        this.context = context;
        // Starts as true so that a failed first load still reports the default state;
        // loadKeyStores sets the real value only when both stores load.
        newlyCreated = true;
        loadKeyStores();
    }

    /**
     * Creates fresh instances on each call; the soft store type is the same table entry that
     * installKeyStore writes with.
     */
    private void loadStores(InputStream ca, InputStream ks, char[] caPassword, char[] ksPassword) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        caKeyStore = KeyStore.getInstance(StringTable.resolveName(1419466259434665492L));
        softKeyStore = KeyStore.getInstance(StringTable.resolveName(1419472654640969236L));

        caKeyStore.load(ca, caPassword);
        softKeyStore.load(ks, ksPassword);
    }

    /**
     * Loads the CA keystore from the raw resources and the softkey keystore from the
     * application's files dir, falling back to the bundled softkey keystore when no file
     * has been stored yet.
     *
     * @return true when both keystores were loaded and their streams closed
     */
    public boolean loadKeyStores() {
        InputStream caKeyStoreInputStream = null;
        InputStream softKeyStoreInputStream = null;
        // The message logged on a failed close depends on how loading ended
        long closeErrorMessageId = 1419465902952379924L;

        try {

            caKeyStoreInputStream = this.context.getResources().openRawResource(R.raw.ca);

            // Get the software keyStore
            File softKeyStore = new File(this.context.getFilesDir(), StringTable.resolveName(1419472500022146580L));
            boolean softKeyStoreFileExists = softKeyStore.exists();

            if (softKeyStoreFileExists) {
                softKeyStoreInputStream = new FileInputStream(softKeyStore);
            }
            else {
                softKeyStoreInputStream = this.context.getResources().openRawResource(R.raw.softkey);
            }

            loadStores(caKeyStoreInputStream, softKeyStoreInputStream,
                    StringTable.resolveName(1419466160650417684L).toCharArray(),
                    StringTable.resolveName(1419472435597637140L).toCharArray());

            // A file on disk means an installed keystore was used rather than the bundled one;
            // this is reached only when both loads succeed.
            newlyCreated = !softKeyStoreFileExists;
            closeErrorMessageId = 1419466152060483092L;

            // A return in finally overrides this one: if closing either stream throws, the method
            // returns false even though loading succeeded.
            return true;

        } catch(IOException | NoSuchAlgorithmException | KeyStoreException | CertificateException e) {

            Logger.logException(e);
            closeErrorMessageId = 1419466027506431508L;
            return false;

        } finally {

            // Both streams are closed here on every path; an IOException from the first close
            // skips closing the second.
            try {
                if (caKeyStoreInputStream != null)
                {
                    caKeyStoreInputStream.close();
                }
                if (softKeyStoreInputStream != null)
                {
                    softKeyStoreInputStream.close();
                }
            } catch (IOException e) {
                Logger.logWarning(e, StringTable.resolveName(closeErrorMessageId));
                return false;
            }
        }
    }

    public void deleteSoftKeyFile() {

        File softKeyStoreFile = new File(this.context.getFilesDir(), StringTable.resolveName(1419472500022146580L));
        // File.delete returns false when the file is absent; the result is only logged, and the
        // in-memory soft keystore stays as loaded until loadKeyStores runs again.
        boolean deleteSuccess = softKeyStoreFile.delete();
        Logger.logMessage(StringTable.resolveName(1419465563649963540L) + deleteSuccess);
    }

    public UUID getDeviceUuid() {
        UUID deviceUuid = null;
        try {
            // Uses the first alias the enumeration yields; an empty keystore throws
            // NoSuchElementException, which the catch below turns into a null result.
            String alias = this.softKeyStore.aliases().nextElement();
            Certificate cert = softKeyStore.getCertificate(alias);
            // Reparses the subject DN with Bouncy Castle so attributes can be compared by OID. The
            // first CN found must be a UUID string: CN=123e4567-e89b-12d3-a456-426614174000 gives
            // that UUID, while a non-UUID CN throws IllegalArgumentException and gives null.
            X500Name subjectPrincipal = new X500Name(((X509Certificate)cert).getSubjectDN().getName());
            for (RDN rdn : subjectPrincipal.getRDNs()) {
                for (AttributeTypeAndValue typeAndValue : rdn.getTypesAndValues()) {
                    if (typeAndValue.getType().equals(org.bouncycastle.asn1.x500.style.BCStyle.CN)) {
                        deviceUuid = UUID.fromString(typeAndValue.getValue().toString());
                        return deviceUuid;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e, StringTable.resolveName(1419465778398328340L));
        }
        // Null when no CN is present or any step failed.
        return deviceUuid;
    }

}
