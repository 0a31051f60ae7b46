package com.dorlelia.mytown.helper.bluetooth;

/**
 * Sequence counters for data packets. Only the low 4 bits of each counter are used.
 */
public class SequenceCounter {
    /**
     * Counter for the high nibble.
     */
    private static byte h = 0;

    /**
     * Counter for the low nibble.
     */
    private static byte l = 0;

    /**
     * Get next sequence number
     *
     * @param type 0x02 advances the high counter, 0x40 advances the low counter.
     * @return The sequence byte, or 0 for other types.
     */
    public static byte nextSequence(byte type) {
        switch (type) {
            case 0x02:
                // Uses h, then increments it; l is left unchanged. Example: h=3, l=5 gives 0x35,
                // and h becomes 4. The high nibble is always h's low 4 bits, so it cycles 0..15
                // even after the byte counter wraps negative.
                return (byte) (((h++ % 0x10) << 4) | (l & 0xf));
            case 0x40:
                // Uses l, then increments it; h is left unchanged. Example: h=3, l=5 gives 0x35,
                // and l becomes 6.
                return (byte) (((h % 0x10) << 4) | (l++ & 0xf));
            default:
                // Other types return 0 and advance neither counter.
                return 0;
        }
    }
}
