// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field for a card number, security code or one-time code. Its value is the one that
 * SecureTextField hands it ([setComposeText]) or, without one, the text typed into it.
 */
class MPText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var type: MPTextType = MPTextType.CARDNUMBER
    private var composeText: String? = null

    fun setComposeText(text: String) {
        composeText = text
    }

    fun rawText(): String = composeText ?: text?.toString() ?: ""

    /** Takes away the error shown on the field. */
    fun clearError() {
        error = null
    }

    fun clear() {
        composeText = null
        setText("")
    }

    /** Whether the value has the form its [type] asks for; a card number must pass the Luhn check. */
    fun validate(): Boolean {
        val value = rawText()
        if (value.isEmpty() || !value.all { it.isDigit() }) return false
        return when (type) {
            MPTextType.CARDNUMBER -> value.length in 12..19 && luhn(value)
            MPTextType.CVV, MPTextType.CVC -> value.length in 3..4
            MPTextType.OTP -> value.length in 4..8
            MPTextType.MPIN -> value.length == 4
            MPTextType.RTA -> value.length in 1..3
        }
    }

    private fun luhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}
