/*
 * Maps ordinals 0 to 3 of EnumSupport.values(4) to 1 through 4 in order; any further ordinals stay
 * 0.
 */
package app.peltedor.ui;

import enums.EnumSupport;

public abstract class SizeOrderIndexMap {
    public static final int[] indices;

    static {
        int[] sizeIndices = new int[EnumSupport.values(4).length];
        sizeIndices[0] = 1;
        sizeIndices[1] = 2;
        sizeIndices[2] = 3;
        sizeIndices[3] = 4;
        indices = sizeIndices;
    }
}
