/*
 * Maps each PollSelectedMode ordinal to a 1-based number, from ordinal 0 to 1 up to ordinal 8 to
 * 9; with fewer than nine values, class initialization throws.
 */
package app.peltedor.ui;

import app.peltedor.model.PollSelectedMode;

public abstract class ModeIndexMap {
    public static final int[] indices;

    static {
        int[] modeIndices = new int[PollSelectedMode.values().length];
        modeIndices[0] = 1;
        modeIndices[1] = 2;
        modeIndices[2] = 3;
        modeIndices[3] = 4;
        modeIndices[4] = 5;
        modeIndices[5] = 6;
        modeIndices[6] = 7;
        modeIndices[7] = 8;
        modeIndices[8] = 9;
        indices = modeIndices;
    }
}
