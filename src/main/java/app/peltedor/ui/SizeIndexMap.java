/*
 * Maps the ordinals of EnumSupport.values(4) out of order: 2 to 1, 3 to 2, 0 to 3 and 1 to 4.
 */
package app.peltedor.ui;

import enums.EnumSupport;

public abstract class SizeIndexMap {
    public static final int[] indices;

    static {
        int[] sizeIndices = new int[EnumSupport.values(4).length];
        sizeIndices[2] = 1;
        sizeIndices[3] = 2;
        sizeIndices[0] = 3;
        sizeIndices[1] = 4;
        indices = sizeIndices;
    }
}
