package app.phone

import com.lcw.uicomponent.edittext.LcwPhoneEditText

/** Makes a phone field's lazily created parts; kind 0 is its text watcher (PhoneTextWatcher). */
class PhoneEditTextAction(private val field: LcwPhoneEditText, private val kind: Int) : () -> Any {
    override fun invoke(): Any = PhoneTextWatcher(field)
}
