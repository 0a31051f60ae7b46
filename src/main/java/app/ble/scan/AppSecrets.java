package app.ble.scan;

/**
 * The town configuration that Receiver2 encrypts with; set where the TownConfig is loaded.
 */
public class AppSecrets {
    public static TownConfig townConfig;
}
