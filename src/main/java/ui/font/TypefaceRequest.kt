/*
 * Key describing a typeface lookup; as a data class, it equals another only when all five fields
 * match, including the cache key.
 */
package ui.font

import androidx.compose.ui.text.font.FontFamily

internal data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    /**
     * Only 0 and 1 have style names, and only 0, 1, 2 and 65535 have synthesis names; any other
     * value prints as Invalid.
     */
    override fun toString(): String {
        val fontStyleName = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val fontSynthesisName = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyleName, " +
            "fontSynthesis=$fontSynthesisName, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
