package com.dorlelia.mytown.helper.bluetooth;

import com.veldadex.mytown.cloud.model.ParkingData;

/**
 * Receives scan state updates.
 */
public interface ScanListener {

    /**
     * Scan starting has begun.
     */
    void onScanStarted();

    /**
     * Scan has failed or its period has ended.
     */
    void onError(int error);

    /**
     * A device has been found in the scan process.
     */
    void onDeviceFound(ParkingData device);
}
