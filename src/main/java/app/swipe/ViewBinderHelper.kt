package app.swipe

import com.lcw.uicomponent.swipereveallayout.SwipeLayout

/**
 * Keeps the swipe layouts of a list's rows by their item's key, as the scrollable product card
 * adapter binds them: a recycled row's layout is taken off its old key and shown closed for the
 * item it now shows.
 */
class ViewBinderHelper {
    /** Whether rows are bound at all (the adapter sets it once it is built). */
    var ready: Boolean = false

    private val layouts = mutableMapOf<String, SwipeLayout>()

    fun bind(layout: SwipeLayout, key: String) {
        if (!ready) return
        layouts.values.removeAll { it === layout }
        layouts[key] = layout
        layout.close(false)
    }
}
