package masterpass.core

import androidx.compose.ui.text.input.OffsetMapping

/** Cursor positions of the three-digit RTA code, shown as typed. */
class RtaOffsetMapping(private val text: String) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset.coerceIn(0, text.length)

    override fun transformedToOriginal(offset: Int): Int = offset.coerceIn(0, text.length)
}
