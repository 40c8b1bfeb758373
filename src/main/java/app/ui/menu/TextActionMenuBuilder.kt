/*
 * Fills an Android Menu from the ContextMenuData that itemsProvider returns, walking its
 * components in order. ContextMenuItem entries become always-shown actions. RemoteActionItem
 * entries become text-classification actions on API 28 and above. Separators advance the group id
 * used by later ContextMenuItem entries.
 */
package app.ui.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import contextmenu.ContextMenuData
import contextmenu.ContextMenuItem
import contextmenu.ui.ContextMenuSeparator
import contextmenu.RemoteActionItem

class TextActionMenuBuilder(
    val host: TextContextMenuHost,
    val itemsProvider: ContentProvider,
    val secondaryItemsProvider: ContentProvider,
    val anchorView: View
) {
    /**
     * Adds menu items to `menu`.
     * @return true if menus were added, false otherwise.
     */
    fun populateMenu(menu: Menu): Boolean {
        // A null result returns false before clear, so the menu keeps its previous items; a
        // non-null value of another type throws ClassCastException.
        val data = itemsProvider.invoke() as ContextMenuData?
            ?: return false

        menu.clear()
        // keyCounter serves as both item id and order; it starts at 1 and rises only when an item
        // is added. For the components item A, separator, item B, A gets group 1 and id 1, and B
        // gets group 2 and id 2.
        var keyCounter = 1
        var secondaryKeyCounter = 1
        for (component in data.components) {
            when (component) {
                is ContextMenuItem -> {
                    val menuItem = menu.add(secondaryKeyCounter, keyCounter, keyCounter, component.label)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setOnMenuItemClickListener(MenuItemClickListener(0, component, this))
                    keyCounter++
                }

                is RemoteActionItem -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val menuItem: MenuItem
                        val context = anchorView.context
                        val textClassification = component.textClassification
                        // A negative index uses the classification's own label and icon. An index
                        // of zero or above picks that entry of getActions, so an index past the
                        // end of the list throws IndexOutOfBoundsException.
                        if (component.index < 0) {
                            menuItem = menu.add(
                                android.R.id.textAssist,
                                android.R.id.textAssist,
                                keyCounter,
                                textClassification.getLabel()
                            )
                            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                            menuItem.setIcon(textClassification.getIcon())
                            menuItem.setOnMenuItemClickListener(
                                MenuItemClickListener(
                                    1,
                                    context,
                                    textClassification
                                )
                            )
                        } else {
                            // Index 0 gets the textAssist id, is always shown and always has an
                            // icon. Other indexes get id 0, are never shown as actions, and show
                            // an icon only if the action asks for one.
                            val isPrimaryAction = component.index == 0
                            val action = textClassification.getActions().get(component.index)
                            menuItem = menu.add(
                                android.R.id.textAssist,
                                if (isPrimaryAction) android.R.id.textAssist else 0,
                                keyCounter,  // order
                                action.getTitle()
                            )
                            menuItem.setShowAsAction(
                                if (isPrimaryAction) MenuItem.SHOW_AS_ACTION_ALWAYS
                                else MenuItem.SHOW_AS_ACTION_NEVER
                            )
                            if (isPrimaryAction || action.shouldShowIcon()) {
                                menuItem.setIcon(action.icon.loadDrawable(context))
                            }
                            menuItem.setOnMenuItemClickListener(RemoteActionClickListener(action))
                        }
                        keyCounter++
                    }
                }

                is ContextMenuSeparator -> {
                    // A separator starts a new menu group.
                    secondaryKeyCounter++
                }

                else -> {
                }
            }
        }
        // Returns true even when no item was added, such as when components is empty.
        return true
    }

}
