/*
 * Holds the fixed UUIDs used in scan filters; serviceUuid and beaconUuid are equal strings, so
 * filters on either match the same service.
 */
package app.ble.scan;

import java.util.UUID;

public class ScanUuids {

    public static final UUID primaryUuid = UUID.fromString("d632b0a4-19fc-11e9-ab14-d663bd873d93");
    public static final UUID secondaryUuid = UUID.fromString("d632b248-19fc-11e9-ab14-d663bd873d93");
    public static final UUID serviceUuid = UUID.fromString("1b1fd50f-a928-4ed4-9a3c-9aa8775de575");

    public static final UUID beaconUuid = UUID.fromString("1b1fd50f-a928-4ed4-9a3c-9aa8775de575");


}
