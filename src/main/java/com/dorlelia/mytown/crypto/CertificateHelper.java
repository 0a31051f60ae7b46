/*
 * Produces key material and the JSON request bodies that carry it. Each call creates a new
 * elliptic-curve key pair, a signed PKCS#10 certificate request over its public key and a 128-bit
 * secret key; these are packed with build and device fields into Gson objects. When a certificate
 * comes back, installKeyStore pairs it with the CA certificate from KeyStoreManager and writes a
 * password-protected keystore into the app's files directory. That is the same file that
 * hasStoredKeyStore checks and that KeyStoreManager reads. Failures in the key, CSR and keystore
 * helpers are logged rather than thrown.
 */
package com.dorlelia.mytown.crypto;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import app.ble.scan.StringTable;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.google.gson.JsonObject;
import logging.support.core.Logger;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.UUID;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class CertificateHelper {

    /**
     * Returns the key's default encoded form as single-line Base64; NO_WRAP keeps line breaks out
     * of the JSON value it ends up in.
     */
    private static String encodeKey(Key key) {
        byte[] keyBytes = key.getEncoded();
        return Base64.encodeToString(keyBytes, Base64.NO_WRAP);
    }

    /**
     * Returns null when getEncoded() throws IOException; the error is only logged.
     */
    private static String encodeCertificate(CertificationRequest cert) {
        String encodedCertificate = null;
        try {
            encodedCertificate = Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.logError(e, StringTable.resolveName(1419472255209010708L));
        }
        return encodedCertificate;
    }

    /**
     * Signs a certificate request for the pair's public key with the pair's private key. The
     * subject DN and the signature algorithm both come from the string table. Any exception is
     * logged and null is returned.
     */
    public static PKCS10CertificationRequest buildCsr(KeyPair keyPair) {
        PKCS10CertificationRequest csr = null;
        try {
            X500Name subject = new X500Name(StringTable.resolveName(1419473715497891348L));
            JcaPKCS10CertificationRequestBuilder csrBuilder = new JcaPKCS10CertificationRequestBuilder(subject, keyPair.getPublic());
            ContentSigner csrContentSigner = new JcaContentSignerBuilder(StringTable.resolveName(1419473698318022164L)).build(keyPair.getPrivate());
            csr = csrBuilder.build(csrContentSigner);
        } catch (Exception e) {
            Logger.logError(e, StringTable.resolveName(1419473629598545428L));
        }
        return csr;
    }

    /**
     * Creates a fresh key pair on each call, from an algorithm name and a named curve in
     * ECGenParameterSpec, both taken from the string table; an unknown algorithm or curve is
     * logged and gives null.
     */
    public static KeyPair generateKeyPair() {
        KeyPair keyPair = null;
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance(StringTable.resolveName(1419473921656321556L));
            ECGenParameterSpec ecSpec = new ECGenParameterSpec(StringTable.resolveName(1419473908771419668L));
            kpg.initialize(ecSpec);
            keyPair = kpg.generateKeyPair();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            Logger.logError(e, StringTable.resolveName(1419473865821746708L));
        }
        return keyPair;

    }

    /**
     * Builds and saves the keystore that KeyStoreManager later loads. rootOfTrust is the Base64
     * text of a certificate; it becomes the leaf of a two-element chain over the first accepted
     * issuer of the CA keystore, and is stored with keyPair's private key.
     */
    public static void installKeyStore(Context context, KeyStoreManager keyStoreManager,
                                       KeyPair keyPair, String rootOfTrust) {
        // Stays null if the trust-manager lookup below fails; that error is only logged and the
        // method carries on.
        X509Certificate caCertificate = null;
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStoreManager.getCaKeyStore());
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // Takes the first trust manager, cast to X509TrustManager, and its first accepted
            // issuer; an empty issuer list throws here and is caught below.
            caCertificate = ((X509TrustManager) trustManagers[0]).getAcceptedIssuers()[0];
        }catch (Exception e) {
            Logger.logError(e, StringTable.resolveName(1419473075547764244L));
        }
        Certificate certificate;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance(StringTable.resolveName(1419472877979268628L));
            // Decodes with Bouncy Castle's Base64 from the string's default-charset bytes;
            // malformed or non-certificate input throws, and the method returns before any file is
            // written.
            InputStream in = new ByteArrayInputStream(org.bouncycastle.util.encoders.Base64.decode(rootOfTrust.getBytes()));
            certificate = certFactory.generateCertificate(in);
        } catch (Exception e) {
            Logger.logError(e, StringTable.resolveName(1419472852209464852L));
            return;
        }

        try {
            KeyStore softKeystore = KeyStore.getInstance(StringTable.resolveName(1419472654640969236L));
            // Loading with a null stream creates an empty keystore, so the saved file holds only
            // the entries added below and replaces whatever was stored before.
            softKeystore.load(null, null);
            // Order matters: index 0 must be the certificate for the private key, followed by its
            // issuer.
            Certificate[] chain = new Certificate[2];
            chain[0] = certificate;
            chain[1] = caCertificate;
            // The entry password uses the same string-table entry as KeyStoreManager.getStoreAlias
            // and the value CloudSession passes to NetworkModule, so these must stay in step.
            softKeystore.setKeyEntry(StringTable.resolveName(1419472637461100052L), keyPair.getPrivate(), StringTable.resolveName(1419472624576198164L).toCharArray(), chain);
            softKeystore.setCertificateEntry(StringTable.resolveName(1419472620281230868L), certificate);
            softKeystore.setCertificateEntry(StringTable.resolveName(1419472560151688724L), caCertificate);
            // Uses the same file name as hasStoredKeyStore and KeyStoreManager; the store password
            // on the next line matches the one KeyStoreManager loads the soft keystore with.
            final OutputStream softKeyOutputStream = new FileOutputStream(new File(context.getFilesDir(), StringTable.resolveName(1419472500022146580L)));
            softKeystore.store(softKeyOutputStream, StringTable.resolveName(1419472435597637140L).toCharArray());
            // Reloads the manager after store() has written the file, so its soft keystore now
            // comes from this file and, if loading succeeds, isNewlyCreated turns false; the
            // stream is closed only afterwards.
            keyStoreManager.loadKeyStores();
            softKeyOutputStream.close();
        } catch(Exception e) {
            Logger.logError(e, StringTable.resolveName(1419472431302669844L));
        }
    }

    /**
     * Generates a 128-bit secret key.
     *
     * @return the generated key, or null on failure
     */
    public static Key generateSecretKey() {
        SecretKey secretKey = null;
        try {
            KeyGenerator generator = KeyGenerator.getInstance(StringTable.resolveName(1419474110634882580L));
            SecureRandom random = SecureRandom.getInstance(StringTable.resolveName(1419474093455013396L));
            // The random source is requested by a named algorithm instead of the default
            // SecureRandom constructor; a size the key algorithm rejects also ends in the catch.
            generator.init(128, random);
            secretKey = generator.generateKey();
        } catch (Exception e) {
            Logger.logError(e, StringTable.resolveName(1419474054800307732L));
        }
        return secretKey;
    }

    /**
     * Assembles the registration body from the given CA certificate string, a newly generated
     * secret key, a CSR over keyPair, a constant 1, the SDK level and a manufacturer/model string
     * formatted by a table pattern. Each call makes a new secret key and a new CSR signature.
     */
    public static JsonObject buildRegistration(Context context, KeyPair keyPair, String caCertificate) {
        Key secretKey = CertificateHelper.generateSecretKey();
        CertificationRequest csr = CertificateHelper.buildCsr(keyPair).toASN1Structure();
        String encodedKey = CertificateHelper.encodeKey(secretKey);
        String encodedCsr = CertificateHelper.encodeCertificate(csr);
        JsonObject json = new JsonObject();
        json.addProperty(StringTable.resolveName(1419473449209918996L), caCertificate);
        json.addProperty(StringTable.resolveName(1419473419145147924L), encodedKey);
        json.addProperty(StringTable.resolveName(1419473384785409556L), encodedCsr);
        // Added as a JSON number, while the SDK level on the next line is converted to a string.
        json.addProperty(StringTable.resolveName(1419473354720638484L), 1);
        json.addProperty(StringTable.resolveName(1419473341835736596L), String.valueOf(Build.VERSION.SDK_INT));
        json.addProperty(StringTable.resolveName(1419473311770965524L),
                String.format(StringTable.resolveName(1419473286001161748L), Build.MANUFACTURER, Build.MODEL));
        return json;
    }

    /**
     * Has the same contents as buildRegistration, except that the CA certificate is replaced by
     * the device UUID in canonical text form; the property names come from separate table entries.
     */
    public static JsonObject buildUpdateRequest(Context context, KeyPair keyPair, UUID deviceUuid) {
        Key secretKey = CertificateHelper.generateSecretKey();
        CertificationRequest csr = CertificateHelper.buildCsr(keyPair).toASN1Structure();
        String encodedKey = CertificateHelper.encodeKey(secretKey);
        String encodedCsr = CertificateHelper.encodeCertificate(csr);
        JsonObject json = new JsonObject();
        json.addProperty(StringTable.resolveName(1419473260231357972L), encodedKey);
        json.addProperty(StringTable.resolveName(1419473225871619604L), encodedCsr);
        json.addProperty(StringTable.resolveName(1419473195806848532L), deviceUuid.toString());
        json.addProperty(StringTable.resolveName(1419473170037044756L), 1);
        json.addProperty(StringTable.resolveName(1419473157152142868L), String.valueOf(Build.VERSION.SDK_INT));
        json.addProperty(StringTable.resolveName(1419473127087371796L),
                String.format(StringTable.resolveName(1419473101317568020L), Build.MANUFACTURER, Build.MODEL));
        return json;
    }

    /**
     * Becomes true once the keystore file has been written; it checks only that the file exists,
     * not that it loads.
     */
    public static boolean hasStoredKeyStore(Context context) {
        File softKeyStore = new File(context.getFilesDir(), StringTable.resolveName(1419472500022146580L));
        return softKeyStore.exists();
    }
}
