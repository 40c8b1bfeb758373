package viewstyle

import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrator.android.R
import viewtools.setTextStyle

/** Applies the shared text attributes of the lcw widgets (see setTextStyle) to a text view. */
fun View.applyAttributes(attrs: AttributeSet?) {
    if (this is TextView) setTextStyle(this, attrs)
}

/**
 * Hands the hint, input type, IME options and maximum length given to a compound input view on to
 * its inner edit text.
 */
fun EditText.applyEditTextAttributes(attrs: AttributeSet?) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.LcwEditTextAttributes)
    try {
        array.getString(R.styleable.LcwEditTextAttributes_android_hint)?.let { hint = it }
        if (array.hasValue(R.styleable.LcwEditTextAttributes_android_inputType)) {
            inputType = array.getInt(R.styleable.LcwEditTextAttributes_android_inputType, inputType)
        }
        if (array.hasValue(R.styleable.LcwEditTextAttributes_android_imeOptions)) {
            imeOptions = array.getInt(R.styleable.LcwEditTextAttributes_android_imeOptions, imeOptions)
        }
        val maxLength = array.getInt(R.styleable.LcwEditTextAttributes_android_maxLength, -1)
        if (maxLength >= 0) {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    } finally {
        array.recycle()
    }
}

@JvmName("applyEditTextAttributesTo")
fun applyEditTextAttributes(editText: EditText, attrs: AttributeSet?) = editText.applyEditTextAttributes(attrs)
