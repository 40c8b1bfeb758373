package app.phone

import android.text.Editable
import android.text.TextWatcher
import app.validation3.ValidationError
import com.lcw.uicomponent.edittext.LcwPhoneEditText

/**
 * A phone field's watcher: after each change it reports the digits and whether they pass the
 * field's rules to the field's change listener, and refreshes the field's text colour.
 */
class PhoneTextWatcher(private val field: LcwPhoneEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val number = field.getPhoneNumber()
        field.phoneNumberChangedListener?.invoke(number, field.validator.validate(number) !is ValidationError)
        field.updateTextColor()
    }
}
