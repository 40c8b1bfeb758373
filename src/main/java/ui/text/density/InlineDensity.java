/*
 * Packs the density and fontScale floats into one long, with density in the high 32 bits and
 * fontScale in the low 32; UNSPECIFIED packs two NaNs.
 */
package ui.text.density;

public abstract class InlineDensity {
    public static final int NONE;
    public static final long UNSPECIFIED;

    static {
        NONE = 0;
        UNSPECIFIED = pack(Float.NaN, Float.NaN);
    }

    public static final long pack(float density, float fontScale) {
        long j = ((long) Float.floatToRawIntBits(density)) << 32;
        // The mask drops the sign extension of negative bit patterns. fontScale -1.0f has bits
        // 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would otherwise overwrite the density
        // half.
        return (((long) Float.floatToRawIntBits(fontScale)) & 4294967295L) | j;
    }

    public static final String toDisplayString(long j) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        return "InlineDensity(density=" + fIntBitsToFloat + ", fontScale=" + Float.intBitsToFloat((int) (j & 4294967295L)) + ")";
    }
}
