package com.dorlelia.mytown.helper.bluetooth;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.dorlelia.mytown.auth.PacketParser;
import com.dorlelia.mytown.keystore.KeyStoreManager;

import app.ble.scan.StringTable;

import com.veldadex.mytown.cloud.net.ConnectionSettings;

import logging.support.core.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * BLE device scanner.
 *
 * Within a period of time, this class scans with a filter built from the device ID packet
 * and waits for matching advertisements. When a matching packet is found, the scanner
 * will report it through listener's {@link ScanListener#onDeviceFound}
 * method. After which, it ignores further results.
 *
 * When the scan period ends, it stops scanning and calls
 * {@link ScanListener#onError(int)}
 * with -1 to notify.
 *
 */
public class BleScanner {

    /**
     * Builds the ID packet for the scan filter.
     */
    private BeaconEncoder encoder;

    /**
     * Source of the device UUID for the scan filter.
     */
    private KeyStoreManager idSource;

    /**
     * Pending intent for receiving scan events.
     * This is for Android OS version 26 and up.
     */
    private PendingIntent pendingIntent;

    /**
     * Android system's scan callback.
     * This is for Android OS version 25 and below.
     */
    private ScanCallback scanCallback;

    /**
     * Broadcast receiver for receiving scan events.
     * This is for Android OS version 26 and up.
     */
    private BroadcastReceiver receiver;

    /**
     * Android system's Bluetooth adapter.
     */
    private BluetoothAdapter adapter;

    /**
     * Android system's Bluetooth scanner.
     */
    private BluetoothLeScanner scanner;

    /**
     * Handler for timed scans.
     */
    private Handler handler;

    /**
     * System context for starting PI.
     */
    private Context context;

    /**
     * For checking scan state.
     */
    private boolean scanning;

    /**
     * A flag that is set when a device is found.
     * It stops duplicate reporting.
     */
    private boolean found;

    /**
     * Packet parser.
     */
    private PacketParser parser;

    /**
     * Default error code. This is send to the listener when the ongoing scan process is being
     * stopped.
     */
    private final int defaultCode = -1;

    /**
     * Constructor
     * @param context Context for scan operations.
     * @param idSource Source of the device UUID.
     * @param encoder Builds the ID packet for the scan filter.
     * @param parser The {@link PacketParser} instance.
     */
    public BleScanner(
            Context context,
            KeyStoreManager idSource,
            BeaconEncoder encoder,
            PacketParser parser) {
        this.context = context;
        this.idSource = idSource;
        this.encoder = encoder;
        this.parser = parser;
        // Bound to the constructing thread's looper; the scan timeout runs there.
        handler = new Handler();
        BluetoothManager manager = (BluetoothManager) context
                .getSystemService(StringTable.resolveName(1419468213644785172L));
        // This may be null on a device without Bluetooth; isBluetoothEnabled() checks for that.
        adapter = manager.getAdapter();
    }

    /**
     * This method will be called when scan times out.
     * @param listener This is for scan error reporting.
     */
    private void onScanTimeout(ScanListener listener) {
        // Stop scanning and report the end of the scan period.
        stopScanAndReport(listener);
    }

    /**
     * Whether Bluetooth is available and enabled in this device.
     * @return True if Bluetooth is available and enabled.
     */
    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Returns BLE scanning state.
     * @return True it is scanning now.
     */
    public boolean isScanning() {
        return scanning;
    }

    /**
     * Start scanning of authorized devices.
     * @param ms How long will the scan operation proceed.
     * @param listener This objects will receive scan state updates.
     */
    public void startScan(int ms, ScanListener listener) {
        if (isScanning()) {
            listener.onError(ScanCallback.SCAN_FAILED_ALREADY_STARTED);
            return;
        }

        final int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.M) {
            // Both branches use request code 42 with FLAG_UPDATE_CURRENT, so repeated starts reuse
            // one PendingIntent. The mutable flag lets the system add scan results as extras.
            pendingIntent = PendingIntent.getBroadcast(context, 42,
                    new Intent(StringTable.resolveName(1419468170695112212L)),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 42,
                    new Intent(StringTable.resolveName(1419468037551126036L)),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }

        byte[] idPacket = encoder.encodeIdPacket(idSource.getDeviceUuid());
        // An all-0xff mask over 17 bytes means only manufacturer-861 data that begins with header
        // 0x06 plus this device's reversed UUID passes. Data packets (header 0x05) never match.
        byte[] mask = new byte[17];
        Arrays.fill(mask, (byte)0xff);
        ScanFilter filter = new ScanFilter.Builder()
                .setManufacturerData(861, idPacket, mask)
                .build();
        List<ScanFilter> filters = new LinkedList<>();
        filters.add(filter);

        final ScanSettings settings;
        if (sdkInt >= Build.VERSION_CODES.M) {
            // The match-mode setters need API 23. Older versions get only the report delay and
            // scan mode.
            settings = new ScanSettings.Builder()
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                    .setReportDelay(0)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
        } else {
            settings = new ScanSettings.Builder()
                    .setReportDelay(0)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
        }

        scanCallback = new ScanCallback() {
            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);

                Logger.error(StringTable.resolveName(1419469493545039380L), errorCode);

                switch (errorCode) {
                    case SCAN_FAILED_ALREADY_STARTED:
                        Logger.error(StringTable.resolveName(1419469390465824276L));
                        break;
                    case SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                        Logger.error(StringTable.resolveName(1419469231552034324L));
                        break;
                    case SCAN_FAILED_INTERNAL_ERROR:
                        Logger.error(StringTable.resolveName(1419469055458375188L));
                        break;
                    case SCAN_FAILED_FEATURE_UNSUPPORTED:
                        Logger.error(StringTable.resolveName(1419468900839552532L));
                        break;
                }

                listener.onError(errorCode);
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // found stops repeated reports within one scan. stopScan() clears it.
                if (found) return;
                if (result.getScanRecord() == null) return;
                byte[] b = result.getScanRecord().getManufacturerSpecificData(861);
                if (b == null) return;
                // Only payloads of 18 to 23 bytes are accepted.
                if (b.length < 18) return;
                if (b.length > 23) return;
                // Header 0x06 marks an ID packet.
                if (b[0] == 0x06) {
                    found = true;
                    listener.onDeviceFound(parser.parse(b));
                }
            }
        };

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (found) return;
                if (intent == null) return;
                String action = intent.getAction();
                if (action == null) return;
                if (StringTable.resolveName(1419468724745893396L).equals(action)) {
                    if (!intent.hasExtra(StringTable.resolveName(1419468591601907220L))) return;
                    // Results arrive through the PendingIntent only from API 26, matching the
                    // startScan branch below.
                    if (sdkInt < Build.VERSION_CODES.O) return;
                    ArrayList<ScanResult> list = intent
                            .getParcelableArrayListExtra(StringTable.resolveName(1419468402623346196L));
                    if (list == null) return;
                    // Only the first result is examined.
                    for (ScanResult result : list) {
                        // Any failed check ends the loop, so later results in the same broadcast
                        // are never examined.
                        if (result.getScanRecord() == null) break;
                        byte[] b = result.getScanRecord().getManufacturerSpecificData(861);
                        if (b == null) break;
                        if (b.length < 18) break;
                        if (b.length > 23) break;
                        // Header 0x06 marks an ID packet.
                        if (b[0] == 0x06) {
                            found = true;
                            listener.onDeviceFound(parser.parse(b));
                        }
                        break;
                    }
                }
            }
        };

        // The receiver is registered before the scan starts, so no early broadcast is missed.
        // stopScan() unregisters it.
        IntentFilter intentFilter = new IntentFilter(
                StringTable.resolveName(1419467904407139860L));
        // Passing RECEIVER_NOT_EXPORTED from API 33 keeps other apps from delivering this action
        // to the receiver.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }

        if (scanner == null) {
            scanner = adapter.getBluetoothLeScanner();
        }

        // From API 26, results come through the PendingIntent and receiver. Below that they come
        // through scanCallback. stopScan() must use the same choice.
        if (sdkInt >= Build.VERSION_CODES.O) {
            scanner.startScan(filters, settings, pendingIntent);
        } else {
            scanner.startScan(filters, settings, scanCallback);
        }

        // The listener is called before scanning is set, so isScanning() is false inside
        // onScanStarted.
        listener.onScanStarted();
        scanning = true;
        // Start timer
        handler.postDelayed(() -> onScanTimeout(listener), ms);
        Logger.info(StringTable.resolveName(1419467771263153684L));

        // Stores the wall-clock time at which this scan started.
        ConnectionSettings.timeoutMillis = System.currentTimeMillis();
    }

    /**
     * Stop scanning and unregister the receiver.
     */
    public void stopScan() {
        // Clearing found lets the next scan report again. Removing all handler posts cancels the
        // timeout, so stopScan() alone never calls onError.
        scanning = false;
        found = false;
        handler.removeCallbacksAndMessages(null);
        Logger.info(StringTable.resolveName(1419467676773873172L));
        // No scanner means no system scan was started, so only the receiver is released. The null
        // check avoids unregistering twice, which throws.
        if (scanner == null) {
            if (receiver != null) context.unregisterReceiver(receiver);
            receiver = null;
            return;
        }
        // While Bluetooth is off the system scan is not stopped; only the receiver is released.
        if (!adapter.isEnabled()) {
            if (receiver != null) context.unregisterReceiver(receiver);
            receiver = null;
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            scanner.stopScan(pendingIntent);
        else
            scanner.stopScan(scanCallback);
        if (receiver != null) context.unregisterReceiver(receiver);
        receiver = null;
    }

    /**
     * Stop the scan and report error.
     *
     * @param listener Receives the default error code.
     */
    public void stopScanAndReport(ScanListener listener) {
        // Stopping first means the listener sees isScanning() false and may start a new scan from
        // onError.
        stopScan();
        listener.onError(defaultCode);
    }
}
