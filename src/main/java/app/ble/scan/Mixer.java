/*
 * Provides integer scrambling steps used by the string decoder: mix stirs the low 32 bits of a
 * state as two 16-bit halves, and avalanche spreads the bits of a seed before the first mix.
 */
package app.ble.scan;

public class Mixer {

    public static long mix(long state) {
        short i0 = (short) (0xFFFF & state);
        short i2 = (short) (0xFFFF & (state >>> 16));

        short s2 = i2;
        short r = i0;

        // Arithmetic is done on shorts, so each sum and rotation wraps to 16 bits after the cast.
        short u1 = (short) (rotate((short) (r + s2), 9) + r);
        short u2 = (short) (s2 ^ r);

        short u3 = (short) ((short) (rotate(r, 13) ^ u2) ^ (u2 << 5));

        long v1 = ((long) u1) << 16;

        short v2 = rotate(u2, 10);
        long v3 = v1 | v2;
        return (v3 << 16) | u3;
    }

    public static short rotate(short value, int distance) {
        return (short) ((value >>> (32 - distance)) | (value << distance));
    }

    /**
     * Two xor-shift-multiply rounds, after which only the upper 32 bits survive as the result.
     */
    public static long avalanche(long z) {
        z = (z ^ (z >>> 33)) * 7109453100751455733L;
        z = (z ^ (z >>> 28)) * -3808689974395783757L;

        z = z >>> 32;
        return z;
    }
}
