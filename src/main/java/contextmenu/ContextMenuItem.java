/*
 * Context menu entry that pairs the key kept by ContextMenuEntry with a text label, a leading icon
 * int and a click callback.
 */
package contextmenu;

import app.functions.TextFormatter;

import kotlin.jvm.functions.Function1;

public final class ContextMenuItem extends ContextMenuEntry {
    public final String label;
    public final int leadingIcon;
    public final Function1 onClick;

    public ContextMenuItem(Object key, String label, int leadingIcon, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    /**
     * The text shows the key, the label in double quotes and the icon number. It leaves out
     * onClick.
     */
    @Override
    public final String toString() {
        return TextFormatter.appendIntChar(new StringBuilder("TextContextMenuItem(key=").append(this.key).append(", label=\"").append(this.label).append("\", leadingIcon="), this.leadingIcon, ')');
    }
}
