package com.dorlelia.mytown.helper.bluetooth;

/**
 * The device does not support required capabilities for advertising.
 */
public class UnsupportedDeviceException extends Exception {
}
