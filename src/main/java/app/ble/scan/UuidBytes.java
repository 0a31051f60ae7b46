/*
 * Converts between UUIDs and their 16-byte form in either byte order. Big-endian writes the most
 * significant half first; little-endian writes the least significant half first with each half
 * byte-reversed, so the whole array is the exact reverse of the big-endian layout, and readUuid
 * undoes each case.
 */
package app.ble.scan;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class UuidBytes {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static UUID readUuid(byte[] bytes, int offset, ByteOrder order) {
        // The array must have 16 bytes from the offset, or wrapping throws
        // IndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, 16).order(order);
        long msb = buffer.getLong();
        long lsb = buffer.getLong();
        if (order == ByteOrder.BIG_ENDIAN) {
            return new UUID(msb, lsb);
        }
        // In little-endian layout the first long read is the least significant half.
        return new UUID(lsb, msb);
    }

    public static UUID readUuidAtStart(byte[] bytes, ByteOrder order) {
        return readUuid(bytes, 0, order);
    }

    public static byte[] writeUuid(UUID uuid, ByteOrder order) {
        byte[] result = new byte[16];
        ByteBuffer buffer = ByteBuffer.wrap(result).order(order);
        if (order == ByteOrder.BIG_ENDIAN) {
            buffer.putLong(uuid.getMostSignificantBits());
            buffer.putLong(uuid.getLeastSignificantBits());
        } else {
            buffer.putLong(uuid.getLeastSignificantBits());
            buffer.putLong(uuid.getMostSignificantBits());
        }
        return buffer.array();
    }
}
