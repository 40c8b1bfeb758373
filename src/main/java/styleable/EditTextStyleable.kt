package styleable

import com.belrator.android.R

/**
 * The attribute set the IBAN and pattern fields read from their layout tags: the validated field's
 * (1 max lines, 2 max length, 3 input type, 6 title).
 */
object EditTextStyleable {
    @JvmField
    val ATTRS: IntArray = R.styleable.LcwValidateEditText
}
