// Stand-in for Compose's node helpers as app.functions.DispatchingFunctionReference kind 3 uses them on
// a focusable node: run a read that the node observes, and invalidate what the node draws from it.
package layout

object LayoutUtils {
    /** Runs [block] (a read the node observes) at once. */
    fun observe(node: Any, block: () -> Any?) {
        block()
    }

    /** Marks [node] as changed; the counts are kept per node. */
    fun invalidate(node: Any) {
        invalidations[node] = (invalidations[node] ?: 0) + 1
    }

    private val invalidations = java.util.WeakHashMap<Any, Int>()
}
