package util.time;

import holders.IntegerHolder;

public abstract class DefaultValues {
    public static final int NO_VALUE;

    static {
        // Assigned here rather than inline, so reads of NO_VALUE are not constant-folded and they
        // trigger this initializer.
        NO_VALUE = 0;
        // Reading the holder forces its class initialization.
        Integer integer = IntegerHolder.VALUE;
    }
}
