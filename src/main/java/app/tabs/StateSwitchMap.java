package app.tabs;

import app.pages.PageType;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$pages$PageType;

    // Maps enum ordinals to the case labels used in switch statements.
    static {
        int[] is = new int[PageType.values().length];
        // Ordinal 2 maps to case 1, ordinal 0 to case 2 and ordinal 1 to case 3. Any further
        // ordinal stays 0. PageType needs at least three values or this block throws.
        is[2] = 1;
        is[0] = 2;
        is[1] = 3;
        $SwitchMap$app$pages$PageType = is;
    }
}
