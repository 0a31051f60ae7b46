/*
 * Turns the households that BackupManager holds into the JSON config for the softkey service, and
 * stores that config in the files dir. towns() groups the households by town uuid and collects
 * receivers per town, and buildPayload wraps that list with the app and device fields. loadConfig,
 * saveConfig and clearConfig read, write and delete one file. buildPayload does not save anything,
 * so the stored copy changes only when a caller passes a config to saveConfig.
 */
package com.dorlelia.mytown.auth;

import android.content.Context;

import com.dorlelia.mytown.BackupManager;
import com.dorlelia.mytown.keystore.KeyStoreManager;
import com.dorlelia.mytown.ui.key.SoftkeyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldadex.mytown.cloud.model.Household;
import com.veldadex.mytown.cloud.model.Receiver;
import com.veldadex.mytown.cloud.model.Town;

import app.ble.scan.StringTable;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/**
 * Builds the receiver config that SoftkeyServiceController hands to the softkey service, in the
 * form app.ble.scan.TownConfig reads (one town per town of the resident's households, with the
 * town's and the households' receivers), and keeps the config last handed over in the file whose
 * presence restarts the service after a boot or an update.
 */
public class ConfigManager {

    /**
     * The name comes from StringTable; load, save and clear all use this one name in the files
     * dir.
     */
    private static final String CONFIG_FILE = StringTable.resolveName(-4018392684646L);

    private final Gson gson;
    private final Context context;
    private final BackupManager backupManager;
    private final KeyStoreManager keyStoreManager;
    private final AppPreferences preferences;

    public ConfigManager(Gson gson, Context context, BackupManager backupManager,
                         KeyStoreManager keyStoreManager, AppPreferences preferences) {
        this.gson = gson;
        this.context = context;
        this.backupManager = backupManager;
        this.keyStoreManager = keyStoreManager;
        this.preferences = preferences;
    }

    /**
     * Example: two households in town A, where the town lists R2 and one household lists R1. The
     * result is one entry for A with the receivers R2 and then R1, each once, because the town's
     * receivers are added before the household's.
     */
    private JsonArray towns() {
        // LinkedHashMap keeps the towns in the order in which their first household appears in the
        // backup.
        Map<UUID, JsonObject> towns = new LinkedHashMap<>();
        Map<UUID, Set<UUID>> receiverUuids = new LinkedHashMap<>();
        for (Household household : backupManager.getHouseholds()) {
            Town town = household.getTown();
            JsonObject entry = towns.get(town.getUuid());
            // Latitude and longitude come from the first household seen for a town; later
            // households of that town only add receivers.
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("uuid", town.getUuid().toString());
                entry.addProperty("latitude", town.getLatitude());
                entry.addProperty("longitude", town.getLongitude());
                entry.add("receivers", new JsonArray());
                towns.put(town.getUuid(), entry);
                receiverUuids.put(town.getUuid(), new HashSet<>());
            }
            List<Receiver> receivers = new ArrayList<>();
            if (town.getReceivers() != null) {
                receivers.addAll(town.getReceivers());
            }
            if (household.getReceivers() != null) {
                receivers.addAll(household.getReceivers());
            }
            for (Receiver receiver : receivers) {
                // Set.add returns false for a uuid it already holds. A receiver that the town and
                // a household both list, or that two households list, is written once.
                if (receiverUuids.get(town.getUuid()).add(receiver.getUuid())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uuid", receiver.getUuid().toString());
                    item.addProperty("service", receiver.getService().toString());
                    item.addProperty("mid", receiver.getMid());
                    entry.getAsJsonArray("receivers").add(item);
                }
            }
        }
        // With no households the array is empty, which is the case that hasNoTowns reports.
        JsonArray result = new JsonArray();
        for (JsonObject town : towns.values()) {
            result.add(town);
        }
        return result;
    }

    /**
     * Rebuilds the whole town list to count it, so the answer reflects the households held at the
     * moment of the call.
     */
    public boolean hasNoTowns() {
        return towns().size() == 0;
    }

    /**
     * The config for the service: this app and the screen its notifications open, this device's
     * uuid and the passkey that the receivers know, whether to log, and the towns.
     */
    public JsonObject buildPayload() {
        JsonObject config = new JsonObject();
        config.addProperty("package", context.getPackageName());
        config.addProperty("klass", SoftkeyActivity.class.getName());
        // Without a device uuid the key is left out, not written as null.
        UUID deviceUuid = keyStoreManager.getDeviceUuid();
        if (deviceUuid != null) {
            config.addProperty("uuid", deviceUuid.toString());
        }
        config.addProperty("passkey", preferences.getPasskey());
        // Any nonzero log level turns logging on.
        config.addProperty("logging", preferences.getLogLevel() != 0);
        config.add("towns", towns());
        return config;
    }

    /** The config last saved, or an empty one. */
    public JsonObject loadConfig() {
        File file = new File(context.getFilesDir(), CONFIG_FILE);
        // A missing file, an unreadable or malformed one, or one holding JSON null all fall
        // through to an empty object; errors are only logged.
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                JsonObject config = gson.fromJson(reader, JsonObject.class);
                if (config != null) {
                    return config;
                }
            } catch (IOException | RuntimeException e) {
                Timber.e(e);
            }
        }
        return new JsonObject();
    }

    public void saveConfig(JsonObject config) {
        // FileWriter truncates the file on opening, so the saved config replaces the old one
        // instead of being appended to it.
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), CONFIG_FILE))) {
            gson.toJson(config, writer);
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * After this, loadConfig finds no file and returns an empty object.
     */
    public void clearConfig() {
        context.deleteFile(CONFIG_FILE);
    }
}
