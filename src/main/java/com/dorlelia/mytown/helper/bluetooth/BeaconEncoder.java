package com.dorlelia.mytown.helper.bluetooth;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * This helper class is used to assemble BLE advertising packets.
 */
public class BeaconEncoder {

    /**
     * Construct an ID packet.
     *
     * Packet format:
     * <pre>{@code
     * +--------+-----------+
     * | Header | UUID Bytes|
     * +--------+-----------+
     * | 1 byte | 16 bytes  |
     * +--------+-----------+
     * }</pre>
     *
     * @param id The device UUID.
     * @return The packet bytes.
     */
    public byte[] encodeIdPacket(UUID id) {
        // 17 bytes = 1 header + 16 UUID bytes. Byte order has no effect here, since only single
        // bytes and byte arrays are written.
        final ByteBuffer buffer = ByteBuffer.allocate(17);
        buffer.order(ByteOrder.LITTLE_ENDIAN)
                .put((byte)0x06)
                .put(uuidToBytes(id));
        // The buffer is filled exactly, so the whole backing array is the packet.
        return buffer.array();
    }

    /**
     * Construct a data packet.
     *
     * Packet format:
     * <pre>{@code
     * +--------+-----------+----------------+---------------+
     * | Header | UUID Bytes| Sequence Type  | Sequence Byte |
     * +--------+-----------+----------------+---------------+
     * | 1 byte | 16 bytes  |     1 byte     |    1 byte     |
     * +--------+-----------+----------------+---------------+
     * }</pre>
     *
     * @param id The device UUID.
     * @param sequenceType It can be 0x02 or 0x40.
     * @return The packet bytes.
     */
    public byte[] encodeDataPacket(UUID id, byte sequenceType) {
        // 19 bytes = 1 header + 16 UUID + 1 type + 1 sequence. Header 0x05 tells a data packet
        // apart from the 0x06 ID packet.
        final ByteBuffer buffer = ByteBuffer.allocate(19);
        // Each call advances the shared static counter for this type, so encoding the same inputs
        // twice gives different last bytes.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 0x05)
                .put(uuidToBytes(id))
                .put(sequenceType)
                .put(SequenceCounter.nextSequence(sequenceType));
        return buffer.array();
    }

    /**
     * This helper converts UUID type to byte array.
     *
     * @param uuid The object to be converted.
     * @return A byte array of the input UUID in reversed byte order.
     */
    public byte[] uuidToBytes(UUID uuid) {
        // wrap() uses big-endian order, so the array starts as the UUID's canonical byte order
        // before it is reversed.
        final ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        final byte[] b = buffer.array();
        final int length = b.length;
        // This swaps byte i with byte 15-i for i = 0..7, which reverses all 16 bytes. For example,
        // UUID 00112233-4455-6677-8899-aabbccddeeff becomes ff ee dd cc bb aa 99 88 77 66 55 44 33
        // 22 11 00.
        for (int i = 0; i < (length / 2); i++) {
            final byte temp = b[i];
            b[i] = b[length - 1 - i];
            b[length - 1 - i] = temp;
        }
        return b;
    }
}
