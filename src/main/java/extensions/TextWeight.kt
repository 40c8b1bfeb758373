package extensions

import android.graphics.Typeface
import android.widget.TextView
import tournament.TextStyle

/** Sets the text in the weight of [style], keeping its font family. */
fun TextView.setTextWeight(style: TextStyle) {
    typeface = Typeface.create(typeface, style.weight, false)
}
