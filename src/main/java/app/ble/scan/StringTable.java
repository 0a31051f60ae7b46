package app.ble.scan;

public class StringTable {

    // Single-entry string table handed to the decoder
    public static final String[] cachedValue = new String[1];

    static {
        cachedValue[0] = ""; // Initialize with an empty string
    }

    public static String resolveName(long id) {
        if (cachedValue[0].isEmpty()) return Long.toString(id);
        return StringDecoder.decodeString(id, cachedValue);
    }
}
