/*
 * Feeds MyTownFirebaseMessagingService the RemoteMessage objects and tokens that the push library
 * would hand it. Each test then checks what follows: services started, toasts, notifications and
 * requests logged by the test server. Each test builds its own service with Robolectric, but the
 * server is shared by the class. One test seeds a household and a resident; the other reseeds the
 * resident with no households. Message types and data keys are resolved through StringTable, and
 * background work is awaited with waitUntil.
 */
package com.dorlelia.mytown.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dorlelia.mytown.StubServerTest;
import com.dorlelia.mytown.softkeycore.SoftkeyService;
import com.google.firebase.messaging.RemoteMessage;

import app.ble.scan.StringTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** J31: push messages and new tokens, handed to the service as the push library hands them. */
@RunWith(RobolectricTestRunner.class)
public class MyTownFirebaseMessagingServiceTest extends StubServerTest {

    private static final String HOUSEHOLD = "5d1c2b3a-4e5f-4a6b-8c7d-9e0f1a2b3c4d";
    /**
     * The same town uuid as ReceiverConfigTest.TOWN. The sync check only needs it to appear in the
     * config extra.
     */
    private static final String TOWN = "6f1c0e52-8a43-4f0e-9d4b-2b7d8f0c1a11";
    /**
     * Read per test instance, so each test uses the application Robolectric builds for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static MyTownFirebaseMessagingService service() {
        // create() runs onCreate only, so the tests call onMessageReceived and onNewToken
        // themselves.
        return Robolectric.buildService(MyTownFirebaseMessagingService.class).create().get();
    }

    /** A data message of the given type (keys and values under the ids the service reads). */
    private static RemoteMessage.Builder message(long type) {
        // Each message carries the type entry. Callers add further data with addData on the
        // returned builder before build().
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData(StringTable.resolveName(1419475278865987092L), StringTable.resolveName(type));
    }

    @Test
    public void aSyncMessageReloadsTheCoreWithTheSyncedTownAndANewTokenReachesTheServer() throws IOException {
        // The household's town, with its one receiver, is what the sync should turn into the
        // softkey config. The resident that follows lists this household.
        server.seedHousehold(json("{uuid:'" + HOUSEHOLD + "',building:'101',room:'1203',town:{uuid:'" + TOWN + "',"
                + "name:'Hillside',latitude:37.5,longitude:127.0,receivers:[{uuid:'0c7d9a2e-5b1f-4a8e-b3c6-1d2e3f405162',"
                + "service:'1b1fd50f-a928-4ed4-9a3c-9aa8775de575',mid:1}]}}"));
        server.seedResident(json("{households:['" + HOUSEHOLD + "']}"));
        MyTownFirebaseMessagingService service = service();

        // The sync runs off the main thread, so the started service is polled through waitUntil
        // rather than read at once.
        service.onMessageReceived(message(1419475248801216020L).build());
        Intent[] start = new Intent[1];
        assertTrue(waitUntil(() -> (start[0] = shadowOf(app).getNextStartedService()) != null));
        assertEquals("com.dorlelia.mytown.softkeycore.intent.action.CONFIG", start[0].getAction());
        // The config extra holds the synced JSON, so finding the town uuid in it shows the seeded
        // town reached the core.
        assertTrue(start[0].getStringExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG").contains(TOWN));

        // the soft keystore file as registration writes it (CertificateHelper.installKeyStore; registration
        // itself stops at its hidden key algorithm)
        assertTrue(new File(app.getFilesDir(), StringTable.resolveName(1419472500022146580L)).createNewFile());
        // With the keystore file present, the device counts as registered and the new token is
        // posted. The post happens in the background, so the server log is polled.
        service.onNewToken("token-1");
        assertTrue(waitUntil(() -> !server.received("POST", "residents/fcm").isEmpty()));
        // The body's field under the resolved name carries the token just handed over.
        assertEquals("token-1", json(server.received("POST", "residents/fcm").get(0).text())
                .get(StringTable.resolveName(1419476082024871444L)).getAsString());
    }

    @Test
    public void commandAndLinkStopAtHiddenNamesANoticeToastsAndASyncWithoutTownsStopsTheCore() {
        // A fresh service with the server's current seed; both data messages below are expected to
        // throw before doing anything visible.
        MyTownFirebaseMessagingService service = service();
        // the full status: its keystore type is hidden, so there is no device uuid to post it under
        assertThrows(NullPointerException.class, () -> service.onMessageReceived(message(1419475188671673876L)
                .addData(StringTable.resolveName(1419474961038407188L), StringTable.resolveName(1419474467117168148L)).build()));
        // the notification manager is looked up under a hidden name
        assertThrows(NullPointerException.class, () -> service.onMessageReceived(message(1419475218736444948L)
                .addData(StringTable.resolveName(1419475128542131732L), "Notice")
                .addData(StringTable.resolveName(1419475008283047444L), "http://localhost/notice").build()));
        // Neither throwing message left a notification or a keys post behind.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertTrue(server.received("POST", "keys/").isEmpty());
        // a notification message, as the push library passes it on while the app is in front
        Bundle notice = new Bundle();
        // The gcm.n keys are how RemoteMessage carries a notification's title and body rather than
        // data entries.
        notice.putString("gcm.n.e", "1");
        notice.putString("gcm.n.title", "Notice");
        notice.putString("gcm.n.body", "Water off");
        service.onMessageReceived(new RemoteMessage(notice));
        // Idling the main looper lets the toast posted there show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The toast text is the title, a resolved separator, then the body.
        assertEquals("Notice" + StringTable.resolveName(1419474265253705236L) + "Water off", ShadowToast.getTextOfLatestToast());

        // A resident with no households leaves the sync with no town to configure.
        server.seedResident(json("{households:[]}"));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, SoftkeyService.class);
        // The shadow ActivityManager reports SoftkeyService as running before this sync arrives.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        service.onMessageReceived(message(1419475248801216020L).build());
        Intent[] stop = new Intent[1];
        assertTrue(waitUntil(() -> (stop[0] = shadowOf(app).getNextStartedService()) != null));
        assertEquals("com.dorlelia.mytown.softkeycore.intent.action.CLEAR_CONFIG", stop[0].getAction());
        // Exactly one service start follows: CLEAR_CONFIG, with no CONFIG start after it.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
