package com.dorlelia.mytown.ui.household;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.crypto.CertificateHelper;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J9: the household is gone (HTTP 410) when the main screen loads, so the resident is logged out. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest extends StubServerTest {

    private static final String HOUSEHOLD = "5b2e7c1a-9d4f-4e36-8a71-2c9b0d3e4f51";
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The soft keystore file under the name that CertificateHelper.installKeyStore writes. */
    private File storeKeyStore() throws Exception {
        File keyStore = new File(app.getFilesDir(), StringTable.resolveName(1419472500022146580L));
        assertTrue(keyStore.createNewFile());
        return keyStore;
    }

    /**
     * The main screen stops in onCreate at its hidden Bluetooth service name (HouseholdMain:519),
     * before its load: the 410 never arrives, so no passkey dialog and no logout.
     */
    @Test
    public void forcedLogoutStopsBeforeTheLoadAtTheHiddenBluetoothServiceName() throws Exception {
        server.seedHousehold(json("{uuid:'" + HOUSEHOLD + "',building:'101',room:'1203',town:{name:'Hillside'}}"));
        server.seedResident(json("{households:['" + HOUSEHOLD + "']}"));
        server.removeHousehold(HOUSEHOLD);
        File keyStore = storeKeyStore();

        NullPointerException stop = assertThrows(NullPointerException.class,
                Robolectric.buildActivity(HouseholdMainActivity.class)::setup);
        assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        assertTrue(server.received("GET", "households").isEmpty());
        assertTrue(keyStore.exists());
    }

    /** The logout's clear drops the keystore file that the start checks, so the start registers again. */
    @Test
    public void logoutClearRemovesTheStoredKeyStore() throws Exception {
        storeKeyStore();
        assertTrue(CertificateHelper.hasStoredKeyStore(app));

        app.backupManager.clear();
        assertFalse(CertificateHelper.hasStoredKeyStore(app));
    }
}
