// Stand-in for the stories SDK renderer's text style helper (outside code, not served).
package textstyle

import android.graphics.Typeface
import android.widget.TextView

object TextStyleUtils {
    /** Sets [view]'s own typeface bold and/or italic as the flags say. */
    fun applyStyle(view: TextView, bold: Boolean, italic: Boolean) {
        val style = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        view.setTypeface(Typeface.create(view.typeface, style))
    }
}
