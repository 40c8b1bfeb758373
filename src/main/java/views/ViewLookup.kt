package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view of a bound layout by id, the way view binding does: among the descendants of the
 * root's children, not the root itself. Returns null when no such view exists.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? =
        if (root == null) null else ViewBindings.findChildViewById<View>(root, id)

    /** The typed form that callers with a type argument use. */
    @JvmStatic
    @JvmName("findTypedChildViewById")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(id: Int, root: View?): T? = findChildViewById(id, root) as T?

    @JvmStatic
    fun findChild(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun find(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChildById(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findViewByIdRecursive(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun findViewInLayout(id: Int, root: View?): View? = findChildViewById(id, root)

    /** The typed form that callers with a type argument use. */
    @JvmStatic
    @JvmName("findTypedViewByIdRecursive")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdRecursive(id: Int, root: View?): T? = findChildViewById(id, root) as T?

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(id: Int, root: View?): T? = findChildViewById(id, root) as T?
}

fun findViewByIdRecursive(id: Int, view: View?): View? = ViewLookup.findChildViewById(id, view)

/** The receiver form that bindings written as `root.findViewByIdRecursive(id)` call. */
fun View.findViewByIdRecursive(id: Int): View? = ViewLookup.findChildViewById(id, this)

/** The view under this id in [root]'s layout, found as [ViewLookup] finds it; null when none. */
fun Int.getViewByIdentifier(root: View): View? = ViewLookup.findChildViewById(this, root)

/** The typed form that callers with a type argument use. */
@JvmName("findTypedViewByIdRecursive")
fun <T : View> findViewByIdRecursive(id: Int, view: View?): T? = ViewLookup.findViewByIdRecursive<T>(id, view)

fun findChildViewById(id: Int, view: View?): View? = ViewLookup.findChildViewById(id, view)
