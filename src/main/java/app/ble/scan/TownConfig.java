/*
 * Loads, validates and saves the app configuration as JSON through Gson and answers queries over
 * its towns and receivers. parse, fromJson and toJson build identical Gson instances that
 * serialize only exposed fields, store byte arrays as Base64, and register the post-processing
 * factory. Towns are enabled or disabled by location or by UUID strings; the enable and disable
 * methods report whether anything changed, and the modified flag is set by callers. Most queries
 * iterate towns and assume it is non-null, as isValid and createDefault ensure.
 */
package app.ble.scan;

import android.content.Context;
import android.location.Location;
import android.util.Base64;

import com.dorlelia.mytown.softkeycore.Info.PostProcessingEnabler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TownConfig {
    @SerializedName("package")
    @Expose
    public String packageName;
    @SerializedName("klass")
    @Expose
    public String className;
    @SerializedName("uuid")
    @Expose
    public UUID uuid;
    @SerializedName("passkey")
    @Expose
    public byte[] passkey;
    @SerializedName("logging")
    @Expose
    public boolean logging;
    @SerializedName("towns")
    @Expose
    public List<Town> towns;

    /**
     * Not exposed, so it never reaches the JSON and resets to false after loading.
     */
    public boolean modified;

    /**
     * The 16-byte random passkey matches the key size the AES-CCM encryption requires; package and
     * class names are left null.
     */
    public static TownConfig createDefault() {
        TownConfig config = new TownConfig();
        config.setUuid(UUID.randomUUID());

        byte[] passkey = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(passkey);

        config.setPasskey(passkey);
        config.setTowns(new ArrayList<>());

        return config;
    }

    /**
     * The caller gets the parsed object without validation, and it may be null for empty input;
     * call isValid before use.
     */
    public static TownConfig load(Context context, String name) throws IOException {
        FileInputStream fis = context.openFileInput(name);
        if (fis == null) {
            throw new FileNotFoundException();
        }
        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader reader = new BufferedReader(isr);

        TownConfig result;
        try {
            result = parse(reader);
        } finally {
            // Both readers are closed even when parsing throws, and closing them also closes the
            // file stream.
            reader.close();
            isr.close();
        }

        return result;
    }

    public static TownConfig parse(Reader reader) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(byte[].class, (JsonSerializer<byte[]>) (src, typeOfSrc, context) -> new JsonPrimitive(Base64.encodeToString(src, 0)))
                .registerTypeAdapter(byte[].class, (JsonDeserializer<byte[]>) (json, typeOfT, context) -> Base64.decode(json.getAsString(), 0))
                .registerTypeAdapterFactory(new PostProcessingEnabler())
                .create();
        return gson.fromJson(reader, TownConfig.class);
    }

    public boolean isValid() {
        if (uuid == null) return false;
        // Only non-emptiness is checked here; encryption later insists on exactly 16 bytes.
        if (passkey == null || passkey.length == 0) return false;
        if (towns == null) return false;
        for (Town town : towns) {
            if (!town.isValid()) return false;
        }
        return true;
    }

    public void disableAll() {
        for (Town town : towns) {
            town.setEnabled(false);
        }
    }

    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(byte[].class, (JsonSerializer<byte[]>) (src, typeOfSrc, context) -> new JsonPrimitive(Base64.encodeToString(src, 0)))
                .registerTypeAdapter(byte[].class, (JsonDeserializer<byte[]>) (json, typeOfT, context) -> Base64.decode(json.getAsString(), 0))
                .registerTypeAdapterFactory(new PostProcessingEnabler())
                .create();
        return gson.toJson(this);
    }

    public String getClassName() {
        return className;
    }

    // Towns within 2000 m get disabled, towns farther away get enabled; returns whether any state changed.
    public boolean updateByLocation(double latitude, double longitude) {
        float[] result = new float[3];
        boolean updated = false;
        for (Town town : towns) {
            // The distance in metres is written to result[0]; the other slots would hold bearings.
            Location.distanceBetween(latitude, longitude, town.getLatitude(), town.getLongitude(), result);
            // A town 1500 m away that is enabled becomes disabled; one at 2500 m that is disabled
            // becomes enabled; towns already in the matching state are left as they are and do not
            // set updated.
            if (result[0] <= 2000 && town.isEnabled()) {
                town.setEnabled(false);
                updated = true;
            } else if (result[0] > 2000 && !town.isEnabled()) {
                town.setEnabled(true);
                updated = true;
            }
        }
        return updated;
    }

    public static TownConfig fromJson(String json) {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(byte[].class, (JsonSerializer<byte[]>) (src, typeOfSrc, context) -> new JsonPrimitive(Base64.encodeToString(src, 0)))
                .registerTypeAdapter(byte[].class, (JsonDeserializer<byte[]>) (json_, typeOfT, context) -> Base64.decode(json_.getAsString(), 0))
                .registerTypeAdapterFactory(new PostProcessingEnabler())
                .create();
        return gson.fromJson(json, TownConfig.class);
    }

    public List<Receiver2> getReceiversByType(int mid) {
        List<Receiver2> result = new ArrayList<>();
        for (Town town : towns) {
            result.addAll(town.getReceiversWithMid(mid));
        }
        return result;
    }

    /**
     * Returns the first match in town order, or null when no receiver has that UUID.
     */
    public Receiver2 findReceiver(UUID receiverUuid) {
        for (Town town : towns) {
            for (Receiver2 receiver : town.getReceivers()) {
                if (receiver.getUuid().equals(receiverUuid)) {
                    return receiver;
                }
            }
        }
        return null;
    }

    public void setTowns(List<Town> towns) {
        this.towns = towns;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setPasskey(byte[] passkey) {
        this.passkey = passkey;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Matching is by exact string equality against UUID.toString(), which is lowercase, so
     * uppercase input strings never match.
     */
    public boolean enableTowns(List<String> towns) {
        boolean updated = false;
        for (Town town : this.towns) {
            if (towns.contains(town.getUuid().toString()) && !town.isEnabled()) {
                town.setEnabled(true);
                updated = true;
            }
        }
        return updated;
    }

    public byte[] getPasskey() {
        return passkey;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Mirror of enableTowns: only towns that are currently enabled are switched, so the result is
     * true just when at least one changed.
     */
    public boolean disableTowns(List<String> towns) {
        boolean updated = false;
        for (Town town : this.towns) {
            if (towns.contains(town.getUuid().toString()) && town.isEnabled()) {
                town.setEnabled(false);
                updated = true;
            }
        }
        return updated;
    }

    public List<Receiver2> getAllReceivers() {
        List<Receiver2> result = new ArrayList<>();
        for (Town town : towns) {
            result.addAll(town.getReceivers());
        }
        return result;
    }

    public List<Town> getTowns() {
        return towns;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * An empty town list counts as all enabled.
     */
    public boolean isAllEnabled() {
        for (Town town : towns) {
            if (!town.isEnabled()) return false;
        }
        return true;
    }

    public boolean isModified() {
        return modified;
    }
}
