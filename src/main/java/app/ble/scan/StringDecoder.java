/*
 * Reconstructs strings from a table of character chunks by running a keyed state sequence: the
 * header's low half seeds the state through avalanche and two mix rounds, the high half, masked,
 * gives the start position, and each nextState call folds one table character into the state.
 */
package app.ble.scan;

// Rebuilds strings stored as characters spread over a table of chunks.
public class StringDecoder {

    public static long nextState(int position, String[] values, long state) {
        long mixed = Mixer.mix(state);
        // Chunks hold 8191 characters each; position 8195, for example, reads chunk 1 at index 4.
        // The character lands in bits 32 to 47 of the state.
        long value = (long) values[position / 8191].charAt(position % 8191) << 32;
        return mixed ^ value;
    }

    public static String decodeString(long header, String[] values) {
        long s1 = 0xFFFFffffL & header;
        s1 = Mixer.avalanche(s1);
        long s2 = Mixer.mix(s1);
        long value = Mixer.mix(s2);
        int position = (int) (header >>> 32);
        int mask = (int) (0xFFFFL & (s2 >>> 32));
        int len = (int) ((value >>> 16) & ~0xFFFFL);
        // The start position is unmasked with bits taken from the mixed states, so the same header
        // always yields the same position.
        position ^= mask ^ len;

        // the first state carries the length, each following one a character
        long state = nextState(position, values, value);
        // The first step decodes the length; the loop then consumes the next size positions, one
        // character each.
        int size = (int) ((state >>> 32) & 0xFFFFL);
        char[] result = new char[size];

        for (int i = 0; i < size; i++) {
            state = nextState(position + i + 1, values, state);

            int code = (int) ((state >>> 32) & 0xFFFFL);

            result[i] = (char) code;
        }
        return new String(result);
    }
}
