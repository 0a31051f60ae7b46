/*
 * Checks, under Robolectric, how TownConfig parses the JSON that payload builds and how AesCcm
 * seals the door's command. The payload helper and the three uuid constants are public because
 * SoftkeyServiceTest reuses them, both to feed the service the same config and to check what it
 * writes to the door. The tests share no state: each builds its own config from a fresh payload
 * string.
 */
package app.ble.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The receiver config as ConfigManager hands it to the softkey service, and the AES-CCM of the door
 * exchange: rules of this package alone, so the plain Application stands in for App.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReceiverConfigTest {

    public static final String TOWN = "6f1c0e52-8a43-4f0e-9d4b-2b7d8f0c1a11";
    public static final String DOOR = "0c7d9a2e-5b1f-4a8e-b3c6-1d2e3f405162";
    public static final String HALL = "9e8d7c6b-5a49-4837-a625-14f3e2d1c0b9";

    /** What ConfigManager.buildPayload writes: the app, the screen to open, the device, its passkey and the towns. */
    public static String payload(double latitude, int hallMid) {
        // latitude places the one town, and hallMid sets the second receiver's mid. The door's mid
        // is fixed at 1, and both receivers share one service uuid. A latitude of 0 or a mid of 16
        // makes the parsed config invalid.
        return "{\"package\":\"com.dorlelia.mytown\",\"klass\":\"com.dorlelia.mytown.ui.key.SoftkeyActivity\","
                + "\"uuid\":\"3b241101-e2bb-4255-8caf-4136c566a962\",\"passkey\":\"AAECAwQFBgcICQoLDA0ODw==\",\"logging\":false,"
                + "\"towns\":[{\"uuid\":\"" + TOWN + "\",\"latitude\":" + latitude + ",\"longitude\":126.978,\"receivers\":["
                + "{\"uuid\":\"" + DOOR + "\",\"service\":\"1b1fd50f-a928-4ed4-9a3c-9aa8775de575\",\"mid\":1},"
                + "{\"uuid\":\"" + HALL + "\",\"service\":\"1b1fd50f-a928-4ed4-9a3c-9aa8775de575\",\"mid\":" + hallMid + "}]}]}";
    }

    @Test
    public void payloadParsesIntoTownsWithPackedReceivers() {
        TownConfig config = TownConfig.fromJson(payload(37.5665, 2));

        assertTrue(config.isValid());
        assertEquals("com.dorlelia.mytown.ui.key.SoftkeyActivity", config.getClassName());
        assertArrayEquals(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15}, config.getPasskey());
        Receiver2 door = config.findReceiver(UUID.fromString(DOOR));
        // The door, whose mid is 1, is the very same object that comes first for type 1, not a
        // copy.
        assertSame(door, config.getReceiversByType(1).get(0));
        // read through PostProcessingEnabler: the open command is packed once the receiver is read
        assertTrue(door.packedData.length > 0);
        // A freshly parsed town starts disabled until a location update enables it.
        assertFalse(config.getTowns().get(0).isEnabled());
    }

    @Test
    public void unsetPositionOrWideMidMakesTheConfigInvalid() {
        // Either change alone is enough to make the config invalid: a latitude of 0 with a good
        // mid, or a mid of 16 with a good latitude.
        assertFalse(TownConfig.fromJson(payload(0, 2)).isValid());
        assertFalse(TownConfig.fromJson(payload(37.5665, 16)).isValid());
    }

    @Test
    public void townsWithin2000MetresAreDisabledAndFartherOnesEnabled() {
        TownConfig config = TownConfig.fromJson(payload(37.5665, 2));
        // 37.0 is 0.5665 degrees of latitude south of the town, about 63 km (0.5665 × ~111.2 km),
        // well past 2000 m. So the town goes from disabled to enabled and the call returns true.
        assertTrue(config.updateByLocation(37.0, 126.978));
        assertTrue(config.isAllEnabled());
        // 0.0179 degrees is about 1990 m (0.0179 × ~111.2 km), just inside 2000 m. The town is
        // disabled again and the call reports that change.
        assertTrue(config.updateByLocation(37.5665 + 0.0179, 126.978));
        assertFalse(config.getTowns().get(0).isEnabled());
        // At the town's own position it stays disabled, nothing changes, and the return is false.
        assertFalse(config.updateByLocation(37.5665, 126.978));
    }

    @Test
    public void aesCcmSealsWithAFourByteTagOverTheHeader() throws Exception {
        byte[] key = new byte[16];
        byte[] nonce = new byte[13];
        byte[] text = new byte[16];
        // Key bytes 0x40 to 0x4f, text 0x20 to 0x2f and nonce 0x10 to 0x1c give fixed inputs that
        // any AES-CCM implementation can reproduce.
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) (0x40 + i);
            text[i] = (byte) (0x20 + i);
        }
        for (int i = 0; i < 13; i++) {
            nonce[i] = (byte) (0x10 + i);
        }
        byte[] header = {0x10, 0x27, 0, 0, 0};
        // an independent AES-CCM implementation gives this for the same inputs and a 4-byte tag
        byte[] expected = new java.math.BigInteger("69915dad1e84c6376a68c2967e4dab61d75d0f2e", 16).toByteArray();

        // The expected hex has 40 digits, so it is 20 bytes: the 16 sealed text bytes plus the
        // 4-byte tag. Its first byte 0x69 has the top bit clear, so toByteArray adds no sign byte
        // and the lengths match.
        assertArrayEquals(expected, AesCcm.encryptAesCcm(key, nonce, text, header));
        // Compared as unsigned numbers, so any leading zero byte cannot matter. A different header
        // gives different output, so the header enters the seal even though it is not part of the
        // text.
        assertNotEquals(new java.math.BigInteger(1, expected), new java.math.BigInteger(1, AesCcm.encryptAesCcm(key, nonce, text, new byte[5])));
        // A 12-byte nonce is refused. The call needs 13 bytes, like the nonce SoftkeyServiceTest
        // builds from 5 header, 4 hello and 4 salt bytes.
        assertThrows(IllegalArgumentException.class, () -> AesCcm.encryptAesCcm(key, new byte[12], text, header));
    }
}
