package ui.text

import android.widget.TextView

/** Shows [value] in this text view (the card form's titles and messages). */
fun TextView.bindText(value: String?) {
    text = value
}
