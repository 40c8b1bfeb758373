/*
 * Static sizing, text and shape defaults for the context menu, all assigned once in the static
 * initializer.
 */
package contextmenu.ui;

import ui.font.k_2;

public abstract class ContextMenuDefaults {
    public static final float minWidth;
    public static final float maxWidth;
    public static final float itemHeight;
    public static final float itemSpacing;
    public static final float iconSize;
    public static final u2.g_2 shape;
    public static final int maxLines;
    public static final float horizontalPadding;
    public static final float verticalPadding;
    public static final float iconSpacing;
    public static final float dividerHeight;
    public static final float contentPadding;
    public static final long textSize;
    public static final k_2 fontFamily;
    public static final long largeTextSize;
    public static final long letterSpacing;

    static {
        minWidth = 112;
        maxWidth = 280;
        itemHeight = 48;
        itemSpacing = 3;
        iconSize = 4;
        shape = u2.c_2.k;
        maxLines = 5;
        horizontalPadding = 12;
        verticalPadding = 8;
        iconSpacing = 24;
        dividerHeight = 1;
        // Reuses verticalPadding's value of 8. ContextMenuPreviewContent pads its divider with
        // this value, so changing verticalPadding also moves that divider.
        contentPadding = verticalPadding;
        // textSize and largeTextSize are both built through ci.g_2.l, from 14 and 20;
        // letterSpacing is built separately through ci.g_2.p.
        textSize = ci.g_2.l(14);
        fontFamily = k_2.d;
        largeTextSize = ci.g_2.l(20);
        letterSpacing = ci.g_2.p(4294967296L, 0.1f);
    }
}
