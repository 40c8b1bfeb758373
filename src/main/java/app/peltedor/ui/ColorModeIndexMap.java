/*
 * Maps each ImageFilter ordinal to a 1-based case number, e.g. ordinal 2 to 3; any further
 * ordinals stay 0.
 */
package app.peltedor.ui;

import filter.ImageFilter;

public abstract class ColorModeIndexMap {
    public static final int[] indices;

    static {
        final int[] filterIndices = new int[ImageFilter.values().length];
        filterIndices[0] = 1;
        filterIndices[1] = 2;
        filterIndices[2] = 3;
        filterIndices[3] = 4;
        indices = filterIndices;
    }
}
