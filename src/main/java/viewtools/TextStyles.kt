package viewtools

import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrator.android.R

/** Applies the lcwFontStyle layout attribute (regular, bold or italic) to the view's typeface. */
fun setTextStyle(view: TextView, attrs: AttributeSet?) {
    val array = view.context.obtainStyledAttributes(attrs, R.styleable.LcwTextStyle)
    try {
        val style = array.getInt(R.styleable.LcwTextStyle_lcwFontStyle, Typeface.NORMAL)
        if (style != Typeface.NORMAL) {
            view.setTypeface(view.typeface, style)
        }
    } finally {
        array.recycle()
    }
}

/** Shows the drawable at the end of the text. */
fun setEndIcon(view: TextView, drawableRes: Int) {
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null, null, ContextCompat.getDrawable(view.context, drawableRes), null,
    )
}
