package app.net

import android.content.Context
import android.graphics.Typeface
import app.precheckout.commentsphoto.LazyProvider
import java.io.File

/**
 * The stories' font manager: the context whose cache folder keeps the downloaded fonts
 * ("stry-fonts", which app.precheckout.commentsphoto.LazyProvider kind 1 makes on first use).
 */
class FontManager(@JvmField val context: Context) {
    private val fontCacheDir by lazy { LazyProvider(this, 1).invoke() as File }

    /** Hands [callback] the typeface of [font]'s file in the font folder, or null when it has none there. */
    fun load(font: STRFont, callback: (Typeface?) -> Unit) {
        val file = File(fontCacheDir, font.name)
        callback(if (file.isFile) runCatching { Typeface.createFromFile(file) }.getOrNull() else null)
    }
}
