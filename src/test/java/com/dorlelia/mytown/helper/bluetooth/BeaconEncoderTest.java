/*
 * Plain JUnit checks on BeaconEncoder's byte layouts, with no Android runtime. One uuid whose
 * bytes run 00 to ff makes the byte order visible. Data packets are built in turn on one encoder,
 * so its sequence byte can be compared between packets.
 */
package com.dorlelia.mytown.helper.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class BeaconEncoderTest {

    private final UUID id = UUID.fromString("00112233-4455-6677-8899-aabbccddeeff");

    @Test
    public void idPacketIsHeaderThenUuidReversed() {
        byte[] packet = new BeaconEncoder().encodeIdPacket(id);
        // 17 bytes: one header byte 0x06, then the 16 uuid bytes reversed. So the uuid's last byte
        // 0xff comes first and its first byte 0x00 comes last.
        assertEquals(17, packet.length);
        assertEquals(0x06, packet[0]);
        assertEquals((byte) 0xff, packet[1]);
        assertEquals(0x00, packet[16]);
    }

    @Test
    public void dataPacketsCarryTypeAndAdvanceOnlyTheirOwnNibble() {
        BeaconEncoder encoder = new BeaconEncoder();
        byte[] first = encoder.encodeDataPacket(id, (byte) 0x02);
        byte[] second = encoder.encodeDataPacket(id, (byte) 0x02);
        byte[] parking = encoder.encodeDataPacket(id, (byte) 0x40);

        // 19 bytes: header 0x05, 16 uuid bytes as uuidToBytes gives them, the type byte, then a
        // sequence byte.
        assertEquals(19, first.length);
        assertEquals(0x05, first[0]);
        assertArrayEquals(encoder.uuidToBytes(id), java.util.Arrays.copyOfRange(first, 1, 17));
        assertEquals(0x02, first[17]);
        // the emergency type moves the high nibble by one, the parking type then keeps it
        assertEquals(((first[18] >> 4) + 1) & 0xf, (second[18] >> 4) & 0xf);
        assertEquals(0x40, parking[17]);
        assertEquals((second[18] >> 4) + 1 & 0xf, (parking[18] >> 4) & 0xf);
        assertEquals(0, SequenceCounter.nextSequence((byte) 0x07));
    }
}
