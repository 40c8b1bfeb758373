// Stand-in for Compose text's typeface loader before Android 9 under the shrinker's name; the merged
// constructor's int picks no behaviour of its own (TaggedDispatcher kind 21 builds it with 0).
package legacy

import android.graphics.Typeface
import androidx.compose.ui.text.font.GenericFontFamily
import ui.font.FontWeight
import ui.font.TypefaceLoader

class LegacyDelegate(val variant: Int) : TypefaceLoader {
    override fun loadFallbackTypeface(fontWeight: FontWeight, i: Int): Typeface = create(null, fontWeight, i)

    override fun loadTypeface(basketSessionContext: GenericFontFamily, fontWeight: FontWeight, i: Int): Typeface =
        create(basketSessionContext.name, fontWeight, i)

    // Before Android 9 a typeface has only bold (weight 600 and up) and italic (style 1).
    private fun create(name: String?, fontWeight: FontWeight, style: Int): Typeface {
        val bold = fontWeight.weight >= 600
        val italic = style == 1
        val nativeStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return if (name.isNullOrEmpty()) Typeface.defaultFromStyle(nativeStyle) else Typeface.create(name, nativeStyle)
    }
}
