package app.view

import android.view.View

/** View lookups of the screens' binders. */
object ViewUtils {
    /** The view with [id] in [root]'s tree (root included), or null. */
    @JvmStatic
    fun findViewByIdRecursive(id: Int, root: View): View? = root.findViewById(id)
}

/** The view with [id] in this view's tree (itself included), or null. */
fun <T : View> View.findViewByIdRecursive(id: Int): T? = findViewById(id)

/** Hides the view (GONE) when [gone] is true and shows it otherwise. */
fun View.gone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
