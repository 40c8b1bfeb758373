package app.text

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** Sets the text's font from the font resource [fontRes] in [style] (Typeface.NORMAL, BOLD, ...). */
fun TextView.applyFont(fontRes: Int, style: Int) {
    setTypeface(ResourcesCompat.getFont(context, fontRes), style)
}
