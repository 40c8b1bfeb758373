package masterpass.core

import androidx.compose.ui.text.input.OffsetMapping

/** Cursor positions of a code shown digit for digit, [shift] places into the field. */
class DigitOffsetMapping(private val text: String, private val shift: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset.coerceIn(0, text.length) + shift

    override fun transformedToOriginal(offset: Int): Int = (offset - shift).coerceIn(0, text.length)
}
