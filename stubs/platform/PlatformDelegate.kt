// Stand-in for Compose text's typeface loader of Android 9 and later under the shrinker's name; the
// merged constructor's int is the API level it serves (TaggedDispatcher kind 21 builds it).
package platform

import android.graphics.Typeface
import androidx.compose.ui.text.font.GenericFontFamily
import ui.font.FontWeight
import ui.font.TypefaceLoader

class PlatformDelegate(val apiLevel: Int) : TypefaceLoader {
    override fun loadFallbackTypeface(fontWeight: FontWeight, i: Int): Typeface = create(null, fontWeight, i)

    override fun loadTypeface(basketSessionContext: GenericFontFamily, fontWeight: FontWeight, i: Int): Typeface =
        create(basketSessionContext.name, fontWeight, i)

    // Style 1 is italic; the default family at normal weight and style is Typeface.DEFAULT itself.
    private fun create(name: String?, fontWeight: FontWeight, style: Int): Typeface {
        if (style == 0 && fontWeight.weight == 400 && name.isNullOrEmpty()) return Typeface.DEFAULT
        val family = if (name.isNullOrEmpty()) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL)
        return Typeface.create(family, fontWeight.weight, style == 1)
    }
}
