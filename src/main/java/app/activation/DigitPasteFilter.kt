/*
 * Filters input for one digit field: if the field already holds a character, typed or pasted text
 * is moved into the next field and dropped here, so each field keeps a single value.
 */
package app.activation

import android.text.InputFilter
import android.text.Spanned
import app.activation.OtpFragment

class DigitPasteFilter(
    private val index: Int,
    private val otpInputView: OtpFragment
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // A digit field that already holds a value passes new input on to the next field
        if (dest!!.isNotEmpty() && source.isNotEmpty()) {
            val editTexts = otpInputView.editTexts
            // On the last field there is no next field, so the extra input is discarded.
            if (index < editTexts.lastIndex) {
                editTexts[index + 1].apply {
                    requestFocus()
                    setText(source.toString())
                    text?.length?.let { len -> setSelection(len) }
                }
            }
            return ""
        }

        return source.toString()
    }
}
