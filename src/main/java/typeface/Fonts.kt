package typeface

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/** Sets the text's font from a font resource, in the given style (Typeface.NORMAL, BOLD, ...). */
fun TextView.font(fontRes: Int, style: Int) {
    setTypeface(ResourcesCompat.getFont(context, fontRes), style)
}
