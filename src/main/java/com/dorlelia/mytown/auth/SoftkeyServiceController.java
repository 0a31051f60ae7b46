/*
 * Starts, restarts and stops SoftkeyService by sending it intents that carry a JSON configuration
 * built by ConfigManager. currentConfig holds the last configuration sent; it is seeded from the
 * stored copy and is compared with fresh payloads so needless restarts are skipped. reload and
 * stopService keep the stored copy in step with currentConfig, while openSoftkey sends a one-shot
 * configuration without recording it.
 */
package com.dorlelia.mytown.auth;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlelia.mytown.softkeycore.SoftkeyService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import timber.log.Timber;

public class SoftkeyServiceController {
    private Context context;
    private AppPreferences prefs;
    private ConfigManager configStore;

    private JsonObject currentConfig;

    public SoftkeyServiceController(Context context, AppPreferences prefs, ConfigManager configStore) {
        this.context = context;
        this.prefs = prefs;
        this.configStore = configStore;

        currentConfig = configStore.loadConfig();
    }

    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SoftkeyService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void openSoftkey() {
        JsonElement config = configStore.buildPayload();

        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CONFIG");
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG", config.toString());
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.ONESHOT", true);

        // From API 26, services started from the background must use startForegroundService, which
        // obliges the service to call startForeground shortly after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        Timber.i("SoftkeyCoreHelper open manually");
    }

    public void reload(boolean force) {
        // With the core switch off nothing is started, even when force is true.
        if (!prefs.isCoreEnabled()) {
            return;
        }

        JsonObject config = configStore.buildPayload();
        Timber.i("RELOAD? %b,\tRUNNING? %b,\tSAME CONFIG? %b", force, isServiceRunning(), currentConfig.equals(config));

        // Restart only when forced, not running, or the config changed
        if (!force && isServiceRunning() && currentConfig.equals(config)) {
            return;
        }

        // Reaching this point means force was true, the service was not running, or the payload
        // differs from currentConfig under JsonObject.equals, which compares members structurally.
        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CONFIG");
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG", config.toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // currentConfig and the stored copy are updated only after the start call, so they reflect
        // what was last sent.
        currentConfig = config;
        configStore.saveConfig(config);
        Timber.i("SoftkeyCoreHelper start service");
    }

    public void stopService() {
        // Does nothing when the service is not running, which leaves currentConfig and the stored
        // copy untouched.
        if (!isServiceRunning()) {
            return;
        }

        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CLEAR_CONFIG");
        context.startService(intent);

        // Resetting to an empty JsonObject means the next reload sees a different config and
        // starts the service again.
        currentConfig = new JsonObject();
        configStore.clearConfig();
        Timber.i("SoftkeyCoreHelper stop service");
    }
}
