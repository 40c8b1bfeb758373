// Stand-in for the MaskedEditText widget (a text field with an input mask), which no registry
// serves. A plain text field that keeps its mask and placeholder; it does not apply them.
package com.github.reinaldoarrosi.maskededittext

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class MaskedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    EditText(context, attrs) {

    var mask: String = ""
        private set
    var placeholder: Char = ' '
        private set

    fun setMask(mask: String) {
        this.mask = mask
    }

    fun setPlaceholder(placeholder: Char) {
        this.placeholder = placeholder
    }
}
