/*
 * Keeps a table that maps each PollSelectedMode ordinal to a 1-based number, from ordinal 0 to 1
 * through ordinal 8 to 9; ordinals past 8 keep 0.
 */
package app.peltedor.ui;

import app.peltedor.model.ConnectionState;
import app.peltedor.model.PollSelectedMode;

public abstract class EnumIndexMap {
    public static final int[] indices;

    static {
        // The state table is filled but only the mode table is kept.
        int[] stateIndices = new int[ConnectionState.values().length];
        stateIndices[0] = 1;
        stateIndices[1] = 2;
        stateIndices[2] = 3;
        // These writes need at least nine PollSelectedMode values; with fewer, class
        // initialization throws.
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
