package enums;

/**
 * The values of the shrinker's unboxed enums: an enum of count constants is held as the ints
 * 1..count (ordinal + 1), and values(count) lists them in ordinal order.
 */
public final class EnumSupport {

    private EnumSupport() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
