/*
 * Adds text-processing entries to a context menu for the current selection. addProcessTextItems
 * asks queryResolvers for a list of ResolveInfo entries. It then appends one item per entry
 * between two separators. Each item holds a ProcessTextItemAction that passes the text and
 * selection to the shared launcher when chosen.
 */
package app.checkout.actions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.scatter.EntryCollector;

import contextmenu.ContextMenuGroupMarker;
import contextmenu.ContextMenuItem;
import contextmenu.ItemKey;
import contextmenu.builder.ContextMenuBuilder;

import java.util.List;

import util.range.TextSelectionRange;

public abstract class ProcessTextActions {

    public static final CheckoutFunctionDispatcher queryResolvers = new CheckoutFunctionDispatcher(0);

    public static final ProcessTextLauncher launcher = new ProcessTextLauncher();

    public static final void addProcessTextItems(ContextMenuBuilder builder, Context context, boolean readOnly, String text, long selection) {
        // A collapsed selection or empty text returns at once, so the builder is left untouched.
        if (TextSelectionRange.isCollapsed(selection) || text.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List options = (List) queryResolvers.invoke(context);

        // An empty list also returns before any separator is added, so the menu never gets an
        // empty separator pair.
        if (options.isEmpty()) {
            return;
        }
        EntryCollector items = builder.items;
        ContextMenuGroupMarker separator = ContextMenuGroupMarker.SEPARATOR;
        items.add(separator);
        int size = options.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo info = (ResolveInfo) options.get(i);
            // The key is the entry's list index, so keys run 0, 1, 2 in the order queryResolvers
            // returned them.
            ItemKey key = new ItemKey(i);
            String label = info.loadLabel(packageManager).toString();
            ProcessTextItemAction action = new ProcessTextItemAction(context, info, readOnly, text, selection);
            items.add(new ContextMenuItem(key, label, 0, action));
        }
        items.add(separator);
    }
}
