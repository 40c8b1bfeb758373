// Stand-in for the Facebook SDK's suggested-events view hierarchy helpers (internal to the SDK), as
// app.dispatch7.DispatchTask kind 19 finds a screen's clickable views and their texts.
package app.tracking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewScanner {
    /** [root] and its descendants that have a click listener, in tree order. */
    fun collectClickableViews(root: View): List<View> {
        val found = mutableListOf<View>()
        fun visit(view: View) {
            if (view.hasOnClickListeners()) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return found
    }

    /** The text [view] shows, or its descendants' texts joined by spaces. */
    fun getTextOfView(view: View): String = when (view) {
        is TextView -> view.text?.toString().orEmpty()
        is ViewGroup -> (0 until view.childCount).map { getTextOfView(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
