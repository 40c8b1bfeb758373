/*
 * Holds the list of context menu components. It has a shared empty instance, EMPTY, and a toString
 * that prints each component on its own tab-indented line.
 */
package contextmenu;

import java.util.Collections;
import java.util.List;

import app.util.text.CollectionJoiner;

import textunit.LayoutInflaterUtils;

public final class ContextMenuData {
    public static final ContextMenuData EMPTY = new ContextMenuData(Collections.emptyList());
    public final Object components;

    public ContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        // The "\n\t" separator puts each component after the first on a new line indented by one
        // tab.
        return LayoutInflaterUtils.wrap(')', "TextContextMenuData(components=", CollectionJoiner.joinToString((List) this.components, "\n\t", null, 56));
    }
}
