/*
 * Drives SoftkeyService and its helpers under Robolectric with what the platform would deliver.
 * This covers start intents carrying the JSON from ReceiverConfigTest.payload, shadow Bluetooth
 * devices and scanners, a last-known location, alarms, broadcasts and geofencing intents.
 * doorAdvertises sets up a door that answers the GATT read with its uuid and salt and records
 * every write in doorWrites. The first test decrypts those writes with AesCcm to compare them with
 * the config's packed command. Background GATT and cloud work is awaited with waitFor. Outcomes
 * are read from AppSecrets.townConfig, the server's request log, shadow notifications and
 * started-service intents.
 */
package com.dorlelia.mytown.softkeycore;

import com.dorlelia.mytown.StubServerTest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dorlelia.mytown.ui.key.SoftkeyActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import app.ble.scan.AesCcm;
import app.ble.scan.AppSecrets;
import app.ble.scan.BleScanner;
import app.ble.scan.ReceiverConfigTest;
import app.ble.scan.ScanUuids;
import app.ble.scan.StringTable;
import app.ble.scan.UuidBytes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

/**
 * J33 to J37: the softkey core as SoftkeyServiceController, its alarm, the boot and update receivers
 * and the geofence service drive it, each fed what Android would hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftkeyServiceTest extends StubServerTest {

    /**
     * Two fixed addresses, so the door and the hall are distinct remote devices of the one default
     * adapter.
     */
    private static final String DOOR_MAC = "00:11:22:33:44:01";
    private static final String HALL_MAC = "00:11:22:33:44:02";
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the app wrote to the door, in order. */
    private static final List<byte[]> doorWrites = new ArrayList<>();

    @Before
    public void allowBluetooth() {
        // Granted before each test because Robolectric builds a new application per test, which
        // drops earlier grants and adapter state.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** What SoftkeyServiceController.reload (or openSoftkey, one-shot) starts the service with. */
    private static Intent configIntent(boolean oneshot) {
        // oneshot false is the regular reload. True is the one-shot start that the near-town test
        // uses to open a door whose town is disabled. Both carry the payload with the town at
        // 37.5665 and the hall's mid 2.
        return new Intent(RuntimeEnvironment.getApplication(), SoftkeyService.class)
                .setAction("com.dorlelia.mytown.softkeycore.intent.action.CONFIG")
                .putExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG", ReceiverConfigTest.payload(37.5665, 2))
                .putExtra("com.dorlelia.mytown.softkeycore.intent.extra.ONESHOT", oneshot);
    }

    /**
     * Only the latitude varies, against the town at 37.5665. 37.0 puts the phone about 63 km away,
     * far enough to enable the town, while 37.5665 puts it at the centre, inside 2000 m.
     */
    private static void phoneAt(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(126.978);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** An advertisement of a receiver: its service and its own uuid, and manufacturer 861 data. */
    private static ScanResult advert(String mac, String receiver) {
        // 42 bytes. First comes a flags structure (length 2, type 1, value 6). Next is a 33-byte
        // structure of type 7, a complete 128-bit service uuid list holding the service uuid and
        // the receiver's uuid little-endian. Last is a manufacturer structure (length 4, type
        // 0xff) for company 0x035d, which is 861, with one data byte 10. That gives 3 + 2 + 16 +
        // 16 + 5 = 42.
        ByteBuffer bytes = ByteBuffer.allocate(42)
                .put(new byte[] {2, 1, 6, 33, 7})
                .put(UuidBytes.writeUuid(ScanUuids.serviceUuid, ByteOrder.LITTLE_ENDIAN))
                .put(UuidBytes.writeUuid(UUID.fromString(receiver), ByteOrder.LITTLE_ENDIAN))
                .put(new byte[] {4, (byte) 0xff, 0x5d, 0x03, 10});
        // RSSI -60 and timestamp 0. ScanRecord.parseFromBytes splits the structures, so the
        // service uuids and manufacturer data read back as from a real scan.
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(bytes.array()), -60, 0);
    }

    /** The door receiver as a device: it advertises and answers the GATT challenge with its uuid and salt. */
    private static BluetoothLeScanner doorAdvertises() {
        // The door's GATT service has a readable challenge characteristic and a writable command
        // characteristic, under the ScanUuids uuids.
        BluetoothGattService service = new BluetoothGattService(ScanUuids.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic challenge = new BluetoothGattCharacteristic(ScanUuids.secondaryUuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // The read value is 20 bytes: the door's uuid little-endian, then the salt 1, 2, 3, 4. The
        // first test puts this salt at the end of the nonce.
        challenge.setValue(ByteBuffer.allocate(20).put(UuidBytes.writeUuid(UUID.fromString(ReceiverConfigTest.DOOR), ByteOrder.LITTLE_ENDIAN))
                .put(new byte[] {1, 2, 3, 4}).array());
        service.addCharacteristic(challenge);
        // Cleared here because the list is static, so each test that sets up a door starts
        // counting writes from zero.
        doorWrites.clear();
        service.addCharacteristic(new BluetoothGattCharacteristic(ScanUuids.primaryUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                // Each value is copied, so an entry keeps the bytes as they were written even if
                // the writer reuses its array.
                doorWrites.add(value.clone());
                return super.setValue(value);
            }
        });
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The interceptor runs when a GATT connection to the door is opened. It offers the service
        // for discovery and reports the connection, so the exchange can go on.
        shadowOf(adapter.getRemoteDevice(DOOR_MAC)).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(DOOR_MAC);
        });
        // The door's advert is queued on the one default scanner, so a scan the service starts
        // finds it. The scanner is returned for checks on active scans and callbacks.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advert(DOOR_MAC, ReceiverConfigTest.DOOR));
        return adapter.getBluetoothLeScanner();
    }

    /** Runs the main looper while the GATT exchange and the cloud calls run on their threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of idling plus a 20 ms sleep, about 5 s in all; the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean reported(String receiver, String what) {
        // Receivers report to the server by POST to receivers/<receiver uuid>/<what>, for example
        // receivers/<door uuid>/open.
        return !server.received("POST", "receivers/" + receiver + "/" + what).isEmpty();
    }

    @Test
    public void configOpensTheDoorOfAFarTownAndTheNextReceiverNotifiesTheHall() throws Exception {
        // About 63 km from the town, so the location update enables the town and its door is
        // approached straight away.
        phoneAt(37.0);
        BluetoothLeScanner scanner = doorAdvertises();

        // create() then startCommand with flags 0 and start id 1, as the platform starts a
        // service. Later starts in other tests count the id up from here.
        ServiceController<SoftkeyService> service = Robolectric.buildService(SoftkeyService.class, configIntent(false)).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(1, shadowOf(scanner).getActiveScans().size());

        // The open report to the server marks the end of the GATT exchange, so the recorded writes
        // are complete.
        waitFor(() -> reported(ReceiverConfigTest.DOOR, "open"));
        // the open command: the clear header, then the packed command sealed with a 4-byte tag
        // under the config's passkey and the nonce of header, the hello's salt and the door's salt
        byte[] written = doorWrites.get(1);
        byte[] header = Arrays.copyOf(written, 5);
        assertArrayEquals(new byte[] {0x10, 0x27, 0, 0, 0}, header);
        // 5 header bytes, plus the 4 bytes at offset 16 of the first write (the hello), plus the
        // door's 4 salt bytes make the 13-byte nonce.
        byte[] nonce = ByteBuffer.allocate(13).put(header).put(doorWrites.get(0), 16, 4).put(new byte[] {1, 2, 3, 4}).array();
        // Decrypting with a 4-byte tag checks and strips the tag, so opened holds only the
        // plaintext, under the passkey from the payload.
        byte[] opened = AesCcm.aesCcmCipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode("AAECAwQFBgcICQoLDA0ODw=="),
                nonce, 4, Arrays.copyOfRange(written, 5, written.length), header);
        assertArrayEquals(AppSecrets.townConfig.findReceiver(UUID.fromString(ReceiverConfigTest.DOOR)).packedData, opened);

        // Every registered callback is handed the hall's advert directly, as the platform would
        // deliver a new result to a running scan.
        for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert(HALL_MAC, ReceiverConfigTest.HALL));
        }
        // Seeing the hall receiver makes the service report under the door's hall path and post
        // notification id 2.
        waitFor(() -> reported(ReceiverConfigTest.DOOR, "hall"));
        Notification hall = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
        // The notification's content intent opens SoftkeyActivity. Its second resolved extra names
        // the door's uuid.
        Intent open = shadowOf(hall.contentIntent).getSavedIntent();
        assertEquals(SoftkeyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(StringTable.resolveName(1419441116696114708L), open.getStringExtra(StringTable.resolveName(1419441138170951188L)));
        assertEquals(ReceiverConfigTest.DOOR, open.getStringExtra(StringTable.resolveName(1419441099516245524L)));
    }

    @Test
    public void aNearTownFollowsItsGeofenceAndOpensOnlyOnAOneShot() throws Exception {
        // At the town's centre, inside 2000 m, the town stays disabled and no GATT connection to
        // the door is opened.
        phoneAt(37.5665);
        doorAdvertises();
        ServiceController<SoftkeyService> service = Robolectric.buildService(SoftkeyService.class, configIntent(false)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DOOR_MAC)).getBluetoothGatts().isEmpty());
        assertFalse(AppSecrets.townConfig.getTowns().get(0).isEnabled());

        // what GeofenceTransitionsIntentService sends for the town's fence
        ArrayList<String> fences = new ArrayList<>(List.of(ReceiverConfigTest.TOWN));
        // One intent object serves both transitions. putExtra replaces the transition value, so
        // the second start carries EXIT instead of ENTER.
        Intent transition = new Intent(app, SoftkeyService.class).setAction(StringTable.resolveName(-6092861888614L))
                .putStringArrayListExtra(StringTable.resolveName(-6715632146534L), fences);
        // Start ids 2, 3 and 4 go to the one running service, so the config from start 1 is still
        // there to enable and disable.
        service.withIntent(transition.putExtra(StringTable.resolveName(-6414984435814L), Geofence.GEOFENCE_TRANSITION_ENTER)).startCommand(0, 2);
        assertTrue(AppSecrets.townConfig.getTowns().get(0).isEnabled());
        service.withIntent(transition.putExtra(StringTable.resolveName(-6414984435814L), Geofence.GEOFENCE_TRANSITION_EXIT)).startCommand(0, 3);
        assertFalse(AppSecrets.townConfig.getTowns().get(0).isEnabled());

        // The one-shot config opens the door even though the exit just disabled the town.
        service.withIntent(configIntent(true)).startCommand(0, 4);
        waitFor(() -> reported(ReceiverConfigTest.DOOR, "open"));
    }

    @Test
    public void itsAlarmTicksThroughTheAlarmReceiverAndClearConfigStopsIt() throws Exception {
        phoneAt(37.5665);
        BluetoothLeScanner scanner = doorAdvertises();
        ServiceController<SoftkeyService> service = Robolectric.buildService(SoftkeyService.class, configIntent(false)).create().startCommand(0, 1);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);

        // Firing the next scheduled alarm delivers its PendingIntent. The receiver it reaches
        // starts the service with the tick action, which is then handed to the service itself.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent tick = shadowOf(app).getNextStartedService();
        assertEquals(StringTable.resolveName(-3314018048102L), tick.getAction());
        // After the tick there is exactly one active scan, so the tick does not add a second scan
        // to the one already running.
        service.withIntent(tick).startCommand(0, 2);
        assertEquals(1, shadowOf(scanner).getActiveScans().size());

        // CLEAR_CONFIG is checked three ways: no active scan, no scheduled alarm, and the service
        // stopped by itself.
        service.withIntent(new Intent(app, SoftkeyService.class).setAction("com.dorlelia.mytown.softkeycore.intent.action.CLEAR_CONFIG")).startCommand(0, 3);
        assertTrue(shadowOf(scanner).getActiveScans().isEmpty());
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /** A start past five in 30 s is queued; a stop before it runs still stops the scan already running. */
    @Test
    public void aStopWhileARestartIsQueuedStopsTheRunningScan() {
        // le is the platform scanner whose shadow records active scans; BleScanner wraps the same
        // default adapter.
        BluetoothLeScanner le = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        BleScanner scanner = new BleScanner(BluetoothAdapter.getDefaultAdapter());
        // All six starts run at once, so they fall in one 30 s window; the sixth passes the limit
        // of five and is queued.
        for (int i = 0; i < 6; i++) {
            scanner.startScan(ScanSettings.SCAN_MODE_LOW_POWER, new ArrayList<>());
        }
        assertTrue(scanner.restartPending);

        // The stop comes while the queued restart has not run yet.
        scanner.stopScan();

        assertTrue(shadowOf(le).getActiveScans().isEmpty());
        assertFalse(scanner.isScanActive());
    }

    /** The config file as ConfigManager saves it when it hands the config over. */
    private void saveConfig() throws IOException {
        // The file name is resolved from StringTable, and the content is the same payload the
        // start intents carry.
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), StringTable.resolveName(-4018392684646L)))) {
            writer.write(ReceiverConfigTest.payload(37.5665, 2));
        }
    }

    private Intent broadcast(Intent intent) {
        // Manifest receivers run on the main looper, so it is idled before the next started
        // service is read. Null means no receiver started one.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStopsAtTheHiddenActionWhichOtherwiseStartsTheServiceOnTheSavedConfig() throws IOException {
        saveConfig();
        // Android's action meets the receiver's hidden one (PROJECT.md decision 2): the job stops here.
        assertNull(broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)));

        // Calling onReceive directly with the receiver's own action skips the platform's action
        // matching. It shows that the receiver then starts SoftkeyService.
        new BroadcastReceiverOnBootCompleted().onReceive(app, new Intent(StringTable.resolveName(-3859478894694L)));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SoftkeyService.class.getName(), start.getComponent().getClassName());
        // Start id 1 on a new service. It keeps running instead of stopping itself.
        SoftkeyService service = Robolectric.buildService(SoftkeyService.class, start).create().startCommand(0, 1).get();
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void updateRestartsTheServiceOnlyOnceAConfigIsSaved() throws IOException {
        // Before any config is saved, the update broadcast starts nothing; after saveConfig, the
        // same broadcast starts SoftkeyService.
        assertNull(broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)));
        saveConfig();
        Intent start = broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(SoftkeyService.class.getName(), start.getComponent().getClassName());
    }

    /** The intent location services send: the transition, the fences as parcelled bytes, the fix. */
    private Intent geofencingEvent(int transition, float accuracy) {
        // A 2000 m circle at the town's position, with the town's uuid as request id, so the
        // forwarded fence id names the town.
        Geofence fence = new Geofence.Builder().setRequestId(ReceiverConfigTest.TOWN).setCircularRegion(37.5665, 126.978, 2000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build();
        // Fences travel as SafeParcelable bytes in a list, as location services put them in the
        // geofence_list extra.
        ArrayList<byte[]> fences = new ArrayList<>(List.of(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence)));
        Location location = new Location("fused");
        // The accuracy is the only value the tests set on the fix; it decides whether an exit is
        // forwarded.
        location.setAccuracy(accuracy);
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
    }

    @Test
    public void geofenceTransitionsReachTheServiceButInaccurateExitsDoNot() {
        // create() only; onHandleIntent is called directly, so each event is handled on the test
        // thread.
        GeofenceTransitionsIntentService geofences = Robolectric.buildService(GeofenceTransitionsIntentService.class).create().get();

        // An enter with 500 m accuracy still reaches the service. The forwarded intent carries the
        // transition and the fence ids as a string list.
        geofences.onHandleIntent(geofencingEvent(Geofence.GEOFENCE_TRANSITION_ENTER, 500));
        Intent toService = shadowOf(app).getNextStartedService();
        assertEquals(StringTable.resolveName(-6092861888614L), toService.getAction());
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, toService.getIntExtra(StringTable.resolveName(-6414984435814L), 0));
        assertEquals(List.of(ReceiverConfigTest.TOWN), toService.getStringArrayListExtra(StringTable.resolveName(-6715632146534L)));

        // An exit with 151 m accuracy starts nothing, while the enter above passed at 500 m, so
        // accuracy filters exits here but not enters.
        geofences.onHandleIntent(geofencingEvent(Geofence.GEOFENCE_TRANSITION_EXIT, 151));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
