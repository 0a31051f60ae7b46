/*
 * Holds one town's location and its receivers as read from JSON, plus an enabled flag kept only in
 * memory; TownConfig uses the flag to switch towns on and off and the receiver lists to look up
 * receivers.
 */
package app.ble.scan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Town {

    @Expose
    @SerializedName("uuid")
    public UUID uuid;

    @Expose
    @SerializedName("latitude")
    public double latitude;

    @Expose
    @SerializedName("longitude")
    public double longitude;

    @Expose
    @SerializedName("receivers")
    public List<Receiver2> receivers;

    /**
     * Not exposed to Gson, so every loaded town starts disabled.
     */
    public boolean enabled = false;

    public double getLatitude() {
        return latitude;
    }

    /**
     * Preserves the original order of receivers; receivers must not be null here.
     */
    public List<Receiver2> getReceiversWithMid(int mid) {
        List<Receiver2> result = new ArrayList<>();
        for (Receiver2 receiver : receivers) {
            if (mid == receiver.getMid()) {
                result.add(receiver);
            }
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<Receiver2> getReceivers() {
        return receivers;
    }

    public UUID getUuid() {
        return uuid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A coordinate of exactly zero counts as missing, so a town on the equator or prime meridian
     * is rejected; every receiver must also pass its own check.
     */
    public boolean isValid() {
        if (uuid == null) return false;
        if (latitude == 0 || longitude == 0) return false;
        if (receivers == null) return false;
        for (Receiver2 receiver : receivers) {
            if (!receiver.isValid()) return false;
        }
        return true;
    }
}
