package app.phone

import com.lcw.uicomponent.edittext.LcwPhoneEditText

/** Kind 0 puts a phone field's cursor right behind the digit at index. */
class PhoneCursorRunnable(private val field: LcwPhoneEditText, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        field.phoneInput.setSelection(minOf(index + 1, field.phoneInput.length()))
    }
}
