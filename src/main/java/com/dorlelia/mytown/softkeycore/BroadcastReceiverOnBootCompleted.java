/*
 * On one resolved broadcast action, and only when a marker file exists in the app's private files
 * directory, starts SoftkeyService. The same file name is checked by
 * BroadcastReceiverOnPackageReplaced.
 */
package com.dorlelia.mytown.softkeycore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import logging.support.core.Logger;

import app.ble.scan.StringTable;

import java.io.File;

/*
 * BroadcastReceiverOnBootCompleted
 * 조건이 맞으면 SoftkeyService 를 시작하는 리시버
 */
public class BroadcastReceiverOnBootCompleted extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // The resolved string is the receiver of equals, and any other action returns at once.
        if (!action.equals(StringTable.resolveName(-3859478894694L))) {
            return;
        }

        // A missing file means no service start, whatever the action was.
        File requiredFile = new File(context.getFilesDir(),StringTable.resolveName(-4018392684646L));
        if (!requiredFile.exists()) {
            return;
        }

        Logger.debug(StringTable.resolveName(-4074227259494L));

        // Same API 26 split as the other receivers: foreground start on O and later, plain start
        // before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, SoftkeyService.class));
        } else {
            context.startService(new Intent(context, SoftkeyService.class));
        }
    }
}
