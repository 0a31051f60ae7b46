package com.dorlelia.mytown.helper.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Handler;

import com.dorlelia.mytown.keystore.KeyStoreManager;

import app.ble.scan.StringTable;

import logging.support.core.Logger;

/**
 * This class is for BLE advertising. It builds advertising packets with {@link BeaconEncoder} and
 * keeps advertising for a given period of time.
 */
public class BleAdvertiser {

    /**
     * The source of the device UUID.
     */
    private KeyStoreManager idSource;

    /**
     * For building advertising packets.
     */
    private BeaconEncoder encoder;

    /**
     * Android system's Bluetooth adapter.
     */
    private BluetoothAdapter adapter;

    /**
     * Android system's advertising settings.
     */
    private AdvertiseSettings settings;

    /**
     * Advertising callback
     */
    private AdvertiseCallback advertiseCallback;

    /**
     * Android system's BLE advertiser.
     */
    private BluetoothLeAdvertiser advertiser;

    /**
     * Handler object for timing operations.
     */
    private Handler handler;

    /**
     * Flag for tracking advertising state.
     */
    private boolean advertising;

    /**
     * Constructor.
     * @param context Context for acquiring Bluetooth adapter.
     * @param idSource This library will call {@link KeyStoreManager#getDeviceUuid()} before
     *                 advertising to get the UUID written into the packet.
     * @param encoder This library will build advertising packets with this encoder object.
     */
    public BleAdvertiser(
            Context context,
            KeyStoreManager idSource,
            BeaconEncoder encoder) {
        // Handler() binds to the looper of the calling thread, so this constructor must run on a
        // thread that has one; the finish timer runs there.
        this.idSource = idSource;
        this.encoder = encoder;
        handler = new Handler();
        BluetoothManager manager = (BluetoothManager) context
                .getSystemService(StringTable.resolveName(1419469871502161428L));
        // getAdapter() returns null on a device without Bluetooth; isBluetoothEnabled() covers
        // that case.
        adapter = manager.getAdapter();
        // Built once and reused for every start: non-connectable, lowest latency, highest transmit
        // power.
        settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();
    }

    /**
     * Whether this advertiser is advertising now.
     * @return true if advertising.
     */
    public boolean isAdvertising() {
        return advertising;
    }

    /**
     * Whether Bluetooth is available and enabled in this device.
     * @return true if Bluetooth is available.
     */
    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Begin advertising.
     * @param sequenceType The sequence type specified by this call. See {@link BeaconEncoder}
     *                     for available types. This type will be written into the packet
     *                     right after the UUID bytes.
     * @param ms How long the duration of advertising.
     * @param listener For receiving advertising state updates.
     * @throws UnsupportedDeviceException The device does not support BLE peripheral mode so it cannot
     * advertise Bluetooth.
     */
    public void startAdvertising(
            final byte sequenceType, final int ms, final AdvertiseListener listener)
            throws UnsupportedDeviceException {
        // A repeated start is reported through the listener and leaves the running advertisement
        // and its timer untouched.
        if (isAdvertising()) {
            listener.onError2(AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED);
            return;
        }

        // The payload is built before the advertiser lookup, so the UUID is read and the sequence
        // counter advances even if UnsupportedDeviceException follows. Manufacturer id 861 must
        // match the id BleScanner filters on.
        AdvertiseData data = new AdvertiseData.Builder()
                .setIncludeDeviceName(false)
                .addManufacturerData(861,
                        encoder.encodeDataPacket(idSource.getDeviceUuid(), sequenceType))
                .build();

        // The advertiser is cached after the first successful lookup. A null result is not cached,
        // so the next call looks again.
        if (advertiser == null) {
            advertiser = adapter.getBluetoothLeAdvertiser();
            if (advertiser == null) {
                throw new UnsupportedDeviceException();
            }
        }

        // A new callback is made on each start and kept in the field, because stopAdvertising must
        // pass the same instance that started the advertisement.
        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartFailure(int errorCode) {
                super.onStartFailure(errorCode);

                Logger.error(StringTable.resolveName(1419470966718821908L), errorCode);

                switch (errorCode) {
                    case ADVERTISE_FAILED_DATA_TOO_LARGE:
                        Logger.error(StringTable.resolveName(1419470837869803028L));
                        break;
                    case ADVERTISE_FAILED_TOO_MANY_ADVERTISERS:
                        Logger.error(StringTable.resolveName(1419470644596274708L));
                        break;
                    case ADVERTISE_FAILED_ALREADY_STARTED:
                        Logger.error(StringTable.resolveName(1419470438437844500L));
                        break;
                    case ADVERTISE_FAILED_INTERNAL_ERROR:
                        Logger.error(StringTable.resolveName(1419470253754250772L));
                        break;
                    case ADVERTISE_FAILED_FEATURE_UNSUPPORTED:
                        Logger.error(StringTable.resolveName(1419470073365624340L));
                        break;
                }

                advertising = false;
                listener.onError2(errorCode);
            }

            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                super.onStartSuccess(settingsInEffect);
                Logger.info(StringTable.resolveName(1419471082682938900L));
                listener.onStarted();
                // The timer starts only after the system confirms the start, so the duration
                // counts from success. When it fires, onTimeout is called and advertising stops.
                handler.postDelayed(() -> finish(listener), ms);
            }

            private void finish(AdvertiseListener listener) {
                finishAdvertising(listener);
            }
        };

        // Set before the asynchronous start so that a second call made before either callback
        // arrives is rejected.
        advertising = true;

        advertiser.startAdvertising(settings, data, advertiseCallback);

        // Only the type value 2 gets its own label; every other type is logged with the same
        // label.
        Logger.info(StringTable.resolveName(1419469828552488468L),
                StringTable.resolveName(sequenceType == 2 ? 1419469708293404180L : 1419469648163862036L));
        Logger.info(data.toString());
    }

    /**
     * Stop advertising.
     */
    public void stopAdvertising() {
        // Cleared first, even when nothing will be stopped below, so isAdvertising() is false
        // after any stop.
        advertising = false;
        // The system advertiser is called only while Bluetooth is on. The pending finish timer is
        // removed on every stop, so a manual stop does not fire onTimeout later.
        handler.removeCallbacksAndMessages(null);
        if (advertiser != null && adapter.isEnabled()) {
            advertiser.stopAdvertising(advertiseCallback);
        }
    }

    /**
     * Stop and notify listener.
     * @param listener It will be notified of advertising's end.
     */
    public void finishAdvertising(AdvertiseListener listener) {
        // The listener is notified before stopping, so isAdvertising() is still true inside
        // onTimeout.
        Logger.info(StringTable.resolveName(1419469596624254484L));
        listener.onTimeout();
        stopAdvertising();
    }
}
