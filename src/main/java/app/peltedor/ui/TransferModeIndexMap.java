package app.peltedor.ui;

import enums.EnumSupport;

public abstract class TransferModeIndexMap {
    public static final int[] indices;

    static {
        // The mode table is filled but only the value table is kept.
        int[] modeIndices = new int[TransferMode.values().length];
        modeIndices[0] = 1;
        modeIndices[2] = 2;
        modeIndices[1] = 3;
        int[] valueIndices = new int[EnumSupport.values(3).length];
        // Maps ordinal i to i + 1. EnumSupport.values(3) must return at least three entries, or
        // class init fails.
        valueIndices[0] = 1;
        valueIndices[1] = 2;
        valueIndices[2] = 3;
        indices = valueIndices;
    }
}
