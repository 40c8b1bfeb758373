package viewext

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows [value] in this view, or hides the view when [value] is empty. */
fun TextView.setTextOrGone(value: String?) {
    text = value
    visibility = if (value.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
}

/** Puts the drawable [drawableRes] at the start of this text. */
fun TextView.setTextViewDrawable(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}
