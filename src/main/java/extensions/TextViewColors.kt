package extensions

import android.widget.TextView
import androidx.annotation.ColorRes

/** Sets the text colour from a colour resource of the view's own context. */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getColor(colorRes))
}
