/*
 * Process-wide mutable timeout in milliseconds, zero until code assigns it.
 */
package com.veldadex.mytown.cloud.net;

public class ConnectionSettings {
    public static long timeoutMillis;
}
