package com.dorlelia.mytown.auth;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlelia.mytown.softkeycore.SoftkeyService;
import com.google.gson.k_2;
import com.google.gson.m_2;

import e.b.a.a;

public class SoftkeyServiceController {
    private Context context;
    private AppPreferences prefs;
    private ConfigManager configStore;

    private m_2 currentConfig;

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
        k_2 config = configStore.buildPayload();

        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CONFIG");
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG", config.toString());
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.ONESHOT", true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        a.e("SoftkeyCoreHelper open manually");
    }

    public void reload(boolean force) {
        if (!prefs.isCoreEnabled()) {
            return;
        }

        m_2 config = configStore.buildPayload();
        a.e("RELOAD? %b,\tRUNNING? %b,\tSAME CONFIG? %b", force, isServiceRunning(), currentConfig.equals(config));

        // Restart only when forced, not running, or the config changed
        if (!force && isServiceRunning() && currentConfig.equals(config)) {
            return;
        }

        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CONFIG");
        intent.putExtra("com.dorlelia.mytown.softkeycore.intent.extra.CONFIG", config.toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        currentConfig = config;
        configStore.saveConfig(config);
        a.e("SoftkeyCoreHelper start service");
    }

    public void stopService() {
        if (!isServiceRunning()) {
            return;
        }

        Intent intent = new Intent(context, SoftkeyService.class);
        intent.setAction("com.dorlelia.mytown.softkeycore.intent.action.CLEAR_CONFIG");
        context.startService(intent);

        currentConfig = new m_2();
        configStore.clearConfig();
        a.e("SoftkeyCoreHelper stop service");
    }
}
