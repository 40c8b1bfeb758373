package gk

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor positions between digits and the same digits shown in groups of [groupSize] with one
 * space between groups (and after the last full group too when [separatorAfterLast] is set).
 */
class GroupedOffsetMapping(
    private val text: String,
    private val groupSize: Int,
    private val separatorAfterLast: Boolean,
) : OffsetMapping {
    private val separators: Int
        get() = if (text.isEmpty()) 0 else if (separatorAfterLast) text.length / groupSize else (text.length - 1) / groupSize

    override fun originalToTransformed(offset: Int): Int {
        val original = offset.coerceIn(0, text.length)
        if (original == 0) return 0
        val before = if (separatorAfterLast) original / groupSize else (original - 1) / groupSize
        return original + minOf(before, separators)
    }

    override fun transformedToOriginal(offset: Int): Int =
        (offset - offset / (groupSize + 1)).coerceIn(0, text.length)
}
