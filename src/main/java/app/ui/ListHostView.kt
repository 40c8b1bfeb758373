package app.ui

import android.content.Context
import android.widget.FrameLayout

/** A view that shows a list of items, set up in one go. */
class ListHostView(context: Context) : FrameLayout(context) {
    /** The items the view shows, replaced by each setup. */
    class ItemList {
        @JvmField val items: MutableList<Any?> = ArrayList()

        fun setup(list: List<Any?>) {
            items.clear()
            items.addAll(list)
        }
    }

    @JvmField val list = ItemList()

    companion object {
        @JvmStatic
        fun listView(host: ListHostView): ItemList = host.list
    }
}
