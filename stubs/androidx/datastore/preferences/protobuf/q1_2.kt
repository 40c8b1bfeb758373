// The shrinker's name for an outlined app helper (r_2, OrderReturnAdapter, the size adapters call it):
// colours a view from a colour resource: a text's colour, an image's tint, any other view's
// background tint.
package androidx.datastore.preferences.protobuf

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

object q1_2 {
    @JvmStatic
    fun p(colorRes: Int, view: View) {
        val colors = ColorStateList.valueOf(view.context.getColor(colorRes))
        when (view) {
            is TextView -> view.setTextColor(colors)
            is ImageView -> view.imageTintList = colors
            else -> view.backgroundTintList = colors
        }
    }
}
