// Stand-ins for the stories SDK's story-page layer list (outside code, not served): a child view that
// can redraw itself, and the list of a story's layers that hands every change to the page.
package layer

/** A layer view of a story page that redraws its content on demand. */
interface StoryLayerChild {
    fun refresh()
}

/** The layers of one story; each change is handed to [updateLayersCallback]. */
class StoryLayerItemsAdapter {
    var items: MutableList<Any?> = ArrayList()
        set(value) {
            field = value
            updateLayersCallback?.invoke(value)
        }
    var updateLayersCallback: ((List<*>) -> Unit)? = null
    /** What the page is told about a layer's events (the app's listener). */
    var listener: Any? = null
}
