/*
 * Receives a broadcast and, when its action equals one resolved action string, starts
 * SoftkeyService with a second resolved action. It keeps no state between broadcasts.
 */
package com.dorlelia.mytown.softkeycore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import logging.support.core.Logger;

import app.ble.scan.StringTable;

public class BroadcastReceiverOnAlarm extends BroadcastReceiver {
    static {
        StringTable.resolveName(-3606075824230L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(StringTable.resolveName(-2931765958758L));
        // A null intent ends handling here, before getAction is read.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        Logger.debug(StringTable.resolveName(-2974715631718L), action);

        // Any other action is only logged above and then ignored.
        if (StringTable.resolveName(-3060614977638L).equals(action)) {
            Intent toService = new Intent(context, SoftkeyService.class);
            toService.setAction(StringTable.resolveName(-3314018048102L));
            // From API 26 (O) on, startForegroundService is used for a background start, which
            // requires the service to call startForeground soon after; older releases use plain
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(toService);
            } else {
                context.startService(toService);
            }
        }
    }
}
