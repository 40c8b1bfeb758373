/*
 * A single text field holding a full name. The first and last names are derived from the trimmed
 * text, split at its first space. `title`, `text` and `placeholder` read and write the title label
 * and the edit text, and getters return "" when a view or value is missing.
 */
package com.belrator.android.ui.component

import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrator.android.R
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextViewSemiBold

class NameSurnameEditText @JvmOverloads protected constructor() :
    RelativeLayout(null) {

    fun setRequired(required: Boolean) {}

    /**
     * `substringBefore` returns the whole string when there is no space. For example, "Ann" gives
     * "Ann", and "Ann Mary Lee" gives "Ann".
     */
    val firstName: String
        get() = text.trim().substringBefore(" ")

    /**
     * Everything from that first space on, the space included. For "Ann Mary Lee" this is " Mary
     * Lee". The size check splits the trimmed text.
     */
    val lastName: String
        get() = if (text.trim().split(" ").toTypedArray().size >= 2) {
            // The leading space is kept, and an extra space stays too: "Ann  Lee" gives "  Lee".
            // Text such as " Ann " trims to one word, so the result is "".
            text.trim().substring(text.trim().indexOf(" "))
        } else {
            ""
        }


    var title: String
        get() = findViewById<BaseTextViewSemiBold>(R.id.titleTextView)?.text?.toString() ?: ""
        set(title) {
            findViewById<TextView>(R.id.titleTextView)?.apply {
                text = title
            }
        }

    var text: String
        get() = findViewById<BaseEditText>(R.id.editText)?.text?.toString() ?: ""
        set(text) {
            findViewById<EditText>(R.id.editText)?.apply {
                setText(text)
            }
        }

    var placeholder: String
        get() = findViewById<BaseEditText>(R.id.editText)?.hint?.toString() ?: ""
        set(placeholder) {
            findViewById<EditText>(R.id.editText)?.apply {
                hint = placeholder
            }
        }

}
