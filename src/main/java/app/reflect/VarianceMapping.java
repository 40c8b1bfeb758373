/*
 * Builds a table sized to KVariance's constant count, setting slots 0, 1 and 2 to 1, 2 and 3. Each
 * store sits in its own try, so a NoSuchFieldError leaves only that slot at zero.
 */
package app.reflect;

import kotlin.reflect.KVariance;

public abstract class VarianceMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KVariance variance = KVariance.INVARIANT;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
