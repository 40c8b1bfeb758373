package app.text.spans

import android.widget.TextView

/** Shows already formatted text (an HTML message turned into spans) on the view. */
fun TextView.setFormattedText(text: CharSequence) {
    this.text = text
}
