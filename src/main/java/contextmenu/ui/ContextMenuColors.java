/*
 * Immutable holder of the five packed long colors a context menu uses, with value equality. equals
 * compares each pair through s_2.c, hashCode folds all five, and toString prints every field. The
 * builder, ContextMenuItem and the preview content all receive one instance and read fields such
 * as iconColor from it.
 */
package contextmenu.ui;

import compose.graphics.s_2;

import app.dispatch4.h_2;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The arguments come in the order background, text, icon, disabled text, disabled icon, which
     * is not the field declaration order. Because every argument is a long, swapping two of them
     * compiles and silently swaps the colors.
     */
    public ContextMenuColors(long j, long j2, long j3, long j4, long j5) {
        this.backgroundColor = j;
        this.textColor = j2;
        this.iconColor = j3;
        this.disabledTextColor = j4;
        this.disabledIconColor = j5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        return s_2.c(this.backgroundColor, contextMenuColors.backgroundColor) && s_2.c(this.textColor, contextMenuColors.textColor) && s_2.c(this.iconColor, contextMenuColors.iconColor) && s_2.c(this.disabledTextColor, contextMenuColors.disabledTextColor) && s_2.c(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    public final int hashCode() {
        int i = s_2.i_2;
        // The hash starts from backgroundColor's Long hash times 31, folds in the text, icon and
        // disabled text colors through h_2.f with 31, and adds disabledIconColor's Long hash last.
        return Long.hashCode(this.disabledIconColor) + h_2.f(h_2.f(h_2.f(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each h_2.w call appends one color followed by the next field's label, so the final color
        // is appended on its own before the closing parenthesis.
        h_2.w(this.backgroundColor, ", textColor=", sb);
        h_2.w(this.textColor, ", iconColor=", sb);
        h_2.w(this.iconColor, ", disabledTextColor=", sb);
        h_2.w(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) s_2.i(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
