package app.phone

import android.text.Editable
import android.text.TextWatcher
import com.lcw.uicomponent.edittext.LcwValidateEditText

/**
 * The text watcher that a validated field attaches to its input. Kind 1 is the field's own
 * watcher: it hands each text to the field's change listener and, unless the field validates only
 * when it loses focus, validates it. Kind 0 groups a card number's digits in fours
 * ("4111 1111 1111 1111"), as the card form reads the number back without the spaces.
 */
class PhoneFormatWatcher(private val editView: LcwValidateEditText, private val kind: Int = 0) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        if (kind == 1) {
            // The field's own programmatic changes (its prefix mask) are not reported.
            if (editView.ignoreTextChange) return
            editView.onTextChangeListener?.invoke(text)
            if (!editView.validateOnFocusLost) editView.validateText(text)
            return
        }
        if (formatting || s == null) return
        val grouped = text.filter { it.isDigit() }.chunked(4).joinToString(" ")
        if (grouped != text) {
            formatting = true
            s.replace(0, s.length, grouped)
            formatting = false
        }
    }
}
