package text

import android.widget.TextView

/** Shows the text, or nothing for a missing one. */
fun TextView.setTextSafe(value: CharSequence?) {
    text = value ?: ""
}
