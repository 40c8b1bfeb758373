// Stand-ins for the view search that Compose UI's focus code uses to find the view a view's
// nextFocusForwardId names (the shrinker's outlined helpers), as compose.graphics.CallbackDispatcher
// (kind 16) looks it up outwards from a view.
package platform

import android.view.View
import android.view.ViewGroup

/** Matches a view by id (kind 1, the only kind called). */
class ViewIdMatcher(@JvmField val id: Int, @JvmField val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view.id == id
}

object ViewSearch {
    /** The first view in [root]'s tree, depth first, that [matcher] takes; [skip]'s subtree is not searched. */
    @JvmStatic
    fun findDescendant(root: View, matcher: (View) -> Boolean, skip: View?): View? {
        if (matcher(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child === skip) continue
                val found = findDescendant(child, matcher, null)
                if (found != null) return found
            }
        }
        return null
    }
}
