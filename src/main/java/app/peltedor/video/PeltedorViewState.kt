package app.peltedor.video

import app.peltedor.model.PeltedorStyle
import sizing.SizeInfo
import sizing.SizeValue

/**
 * Resolves the vertical feed's bar size: the view's [size], the server's [style] it was resolved
 * with, the [lastSize] handed on, and which sides the style sizes ([resolvesWidth],
 * [resolvesHeight]). [onActionClick] is told each new size and answers whether it was applied
 * ([resolved]).
 */
class PeltedorViewState {
    var size: SizeValue = SizeValue.EMPTY
    var resolved: Boolean = false
    internal var style: PeltedorStyle? = null
    var lastSize: SizeValue? = null
    var resolvesWidth: Boolean = true
    var resolvesHeight: Boolean = true
    var onActionClick: ((SizeInfo?, Boolean) -> Any?)? = null

    /**
     * The size and the sides the style sizes, under the names the size observer (BindingObserver
     * kind 4) uses: a side of 0 px is left to the style.
     */
    fun getPeltedorViewSize2(): ViewSize = ViewSize(size.width, size.height)

    fun setFullscreen(value: Boolean) {
        resolvesWidth = value
    }

    fun setMuted(value: Boolean) {
        resolvesHeight = value
    }

    /** The size callback as the feed calls it: true when the new size was applied. */
    val onSizeResolved: ((SizeInfo?, Boolean) -> Boolean)?
        get() = onActionClick?.let { action -> { info, changed -> action(info, changed) == true } }
}
