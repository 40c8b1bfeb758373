package app.net

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class FontTextView(context: Context) : AppCompatTextView(context, null) {

    /**
     * Lazy, so the FontManager is created only on the first loadFont call.
     */
    private val fontManager: FontManager by lazy { FontManager(context) }

    fun loadFont(strFont: STRFont, callback: (Boolean) -> Unit) {
        // Applies the loaded typeface to this view before notifying the caller.
        fontManager.load(strFont) { typeface ->
            this.typeface = typeface
            // The callback gets true only for a non-null typeface. A null typeface is still
            // assigned.
            callback(typeface != null)
        }
    }
}
