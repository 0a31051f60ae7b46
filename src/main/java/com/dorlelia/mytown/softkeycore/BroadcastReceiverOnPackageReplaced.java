/*
 * Restarts SoftkeyService after this app is updated, but only if the same marker file used by the
 * boot receiver exists.
 */
package com.dorlelia.mytown.softkeycore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.File;

/*
 * BroadcastReceiverOnPackageReplaced
 *  앱 업데이트 후 서비스 재시작을 구현한 리시버
 */

public class BroadcastReceiverOnPackageReplaced extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // The file check runs before the action check, so a missing file ends handling for every
        // action.
        File configFile = new File(context.getFilesDir(),app.ble.scan.StringTable.resolveName(-4018392684646L));
        if (!configFile.exists()) {
            return;
        }

        // Only ACTION_MY_PACKAGE_REPLACED, which is sent when this app itself is replaced, leads
        // to a start.
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, SoftkeyService.class));
            } else {
                context.startService(new Intent(context, SoftkeyService.class));
            }
        }
    }
}
