/*
 * Holds a lookup table indexed by TabType ordinal and sized to the number of TabType constants.
 * Slots 1 to 5 get the values 1 to 5, and slot 0 keeps the default 0.
 */
package app.navigation9;

public abstract class TabSwitchMap {
    public static final int[] $SwitchMap$app$navigation9$TabType;

    // Maps TabType ordinals to the case labels used by switch statements.
    static {
        int[] ordinals = new int[TabType.values().length];
        try {
            // The writes need TabType to have at least six constants, because the array length
            // follows values().
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$navigation9$TabType = ordinals;
    }
}
