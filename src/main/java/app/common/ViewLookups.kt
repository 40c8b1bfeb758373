package app.common

import android.view.View
import views.ViewLookup

/** The view under [id] in a bound layout, typed as its binder expects; null when none. */
fun <T : View> findChildViewById(id: Int, view: View?): T? = ViewLookup.findViewByIdRecursive<T>(id, view)
