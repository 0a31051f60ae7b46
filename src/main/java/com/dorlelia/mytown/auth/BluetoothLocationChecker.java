/*
 * Answers yes/no questions about the device's Bluetooth and location state: runtime permission
 * grants, whether the Bluetooth adapter and GPS provider are on, and the auto-revoke exemption.
 * Each check tied to a newer API level returns true on older releases, where that permission or
 * feature does not exist as a runtime grant. The adapter and LocationManager are looked up once in
 * the constructor and then reused.
 */
package com.dorlelia.mytown.auth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class BluetoothLocationChecker {
    private BluetoothAdapter bluetoothAdapter;
    private Context context;
    private LocationManager locationManager;

    public BluetoothLocationChecker(Context context) {
        this.context = context;

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter() can return null on devices without Bluetooth, which isBluetoothEnabled
        // guards against.
        bluetoothAdapter = bluetoothManager.getAdapter();

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasBluetoothAdvertisePermission() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasBluetoothConnectPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasBluetoothScanPermission() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Needs all three of advertise, connect and scan. On API 30 and below it returns true before
     * any individual check runs.
     */
    public boolean hasBluetoothPermissions() {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        return hasBluetoothAdvertisePermission() && hasBluetoothConnectPermission() && hasBluetoothScanPermission();
    }

    public boolean hasBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT < 29) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From API 30, reports whether the app is exempt from automatic permission revocation. Earlier
     * releases have no such feature, so true is returned.
     */
    public boolean isAutoRevokeAllowed() {
        if (Build.VERSION.SDK_INT < 30) {
            return true;
        }
        return context.getPackageManager().isAutoRevokeWhitelisted();
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean hasCoarseLocationPermission() {
        int i = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        return i == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasFineLocationPermission() {
        int i = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return i == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the GPS provider is checked, so network-based location being on does not count.
     */
    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
