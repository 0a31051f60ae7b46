package com.dorlelia.mytown.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorlelia.mytown.App;
import com.dorlelia.mytown.StubServerTest;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class TokenUploaderTest extends StubServerTest {

    /**
     * J11 on a registered device (its soft keystore file present). HouseholdMain's fetchToken stops
     * at FirebaseMessaging.getInstance(): no FirebaseApp without Google Play services. A token the
     * push service hands over is registered, and the uploader then counts it as uploaded.
     */
    @Test
    public void tokenFromThePushServiceIsRegisteredAndKept() throws IOException {
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(new File(app.getFilesDir(), StringTable.resolveName(1419472500022146580L)).createNewFile());
        TokenUploader uploader = app.tokenUploader;
        assertFalse(uploader.hasUploadedToken());
        assertThrows(IllegalStateException.class, uploader::fetchToken);

        Robolectric.buildService(MyTownFirebaseMessagingService.class).create().get().onNewToken("token-1");

        assertTrue(waitUntil(uploader::hasUploadedToken));
        assertEquals(1, server.received("POST", "residents/fcm").size());
    }
}
