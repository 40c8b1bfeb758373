package galnetec

import android.graphics.Typeface
import android.graphics.drawable.Drawable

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
}
