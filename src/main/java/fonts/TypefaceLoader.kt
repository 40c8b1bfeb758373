package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads fonts from the app's font resources. */
object TypefaceLoader {
    /** The font resource [fontRes] as a typeface. */
    @JvmStatic
    fun load(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
