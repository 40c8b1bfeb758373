package galnetec

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Each value is read from the builder once, at construction. Later changes to the builder do not
 * reach an existing style.
 */
abstract class PeltedorHeaderStyle internal constructor(builder: Builder) {
    internal var titleTypeface: Typeface = builder.titleTypeface
    internal var titleTextSize: Pair<Int, Float> = builder.titleTextSize
    internal var _interactiveTypeface: Typeface? = builder.interactiveTypeface
    internal var progressBarColor: List<Int> = builder.progressBarColor
    internal var isTitleVisible: Boolean = builder.isTitleVisible
    internal var isCloseButtonVisible: Boolean = builder.isCloseButtonVisible
    internal var closeButtonIcon: Drawable? = builder.closeButtonIcon
    internal var shareButtonIcon: Drawable? = builder.shareButtonIcon

    /**
     * Falls back to Typeface.DEFAULT when the builder gave no interactive typeface, so readers
     * never get null.
     */
    internal val interactiveTypeface: Typeface
        get() = _interactiveTypeface ?: Typeface.DEFAULT

    /** The header's settings as the app sets them, each with the header's own default. */
    open class Builder {
        var titleTypeface: Typeface = Typeface.DEFAULT
        /** The title's size: its TypedValue unit and value (14 sp unless set). */
        var titleTextSize: Pair<Int, Float> = Pair(TypedValue.COMPLEX_UNIT_SP, 14f)
        var interactiveTypeface: Typeface? = null
        /** The progress bar's fill and background colours. */
        var progressBarColor: List<Int> = listOf(Color.WHITE, Color.argb(80, 255, 255, 255))
        var isTitleVisible: Boolean = true
        var isCloseButtonVisible: Boolean = true
        var closeButtonIcon: Drawable? = null
        var shareButtonIcon: Drawable? = null
    }
}
