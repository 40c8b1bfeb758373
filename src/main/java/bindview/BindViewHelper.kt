package bindview

import android.view.View
import views.ViewLookup

/** The view lookups of the screens' binders. */
object BindViewHelper {
    /** The view [id] under [view] (itself included), or null when the layout has none. */
    fun bindOptionalView(id: Int, view: View): View? = ViewLookup.findViewByIdRecursive(id, view)
}
