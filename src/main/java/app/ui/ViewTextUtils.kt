package app.ui

import android.widget.TextView

/**
 * Sets a row's texts from its model (the loan bank rows' labels, values and errors).
 */
object ViewTextUtils {
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
