package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads fonts from the app's font resources. */
object TypefaceLoader {
    /** The font resource [fontRes] as a typeface. */
    @JvmStatic
    fun load(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)

    /** The same, in the order the other version's base text views and fields call it. */
    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = load(fontRes, context)
}
