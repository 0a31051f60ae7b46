package com.dorlelia.mytown.helper.bluetooth;

/**
 * Interface for receiving advertising state updates.
 */
public interface AdvertiseListener {

    /**
     * Advertising has started.
     */
    void onStarted();

    /**
     * Advertising failed to start.
     * @param errorCode See aosp's documentation for {@link AdvertiseCallback#onStartFailure(int)}.
     */
    void onError2(int errorCode);

    /**
     * Advertising has ended.
     */
    void onTimeout();
}
