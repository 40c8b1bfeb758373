// Stand-in for Compose's lazy list scroll state as app.callbacks.DispatchLambda kind 10 drags it:
// the first visible item (index and offset) that a drag shifts, an anchor item that must shift with
// it, the pending scroll, and the scroll it applies.
package lazy.list.adapter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

class DragState(first: Item, private val canBack: () -> Boolean, private val canForward: () -> Boolean) {
    /** An item at [index], [offset] pixels scrolled past its start, [size] pixels long. */
    data class Item(val index: Int, val offset: Int, val size: Int) {
        /** This item shifted by [delta] pixels, or null when the shift leaves it ([strict]: or reaches its end). */
        fun shiftedBy(delta: Int, strict: Boolean): Item? {
            val moved = offset + delta
            val limit = if (strict) size - 1 else size
            return if (moved in 0..limit) copy(offset = moved) else null
        }
    }

    val itemState: MutableState<Item> = mutableStateOf(first)
    var anchorItem: Item? = null
    var reversed = false
    var pendingScroll = 0f
    var dragStarted = false
    val scrollSignal: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    var cancelHandle: Job? = null
    var scrolled = 0f
        private set

    fun canScrollBackward(): Boolean = canBack()

    fun canScrollForward(): Boolean = canForward()

    fun currentItem(): Item = itemState.value

    fun updateItem(item: Item, reversed: Boolean, fromScroll: Boolean) {
        this.reversed = reversed
        itemState.value = item
    }

    /** Takes [delta] pixels as scrolled up to [item]; the pending scroll drops by what was applied. */
    fun applyScroll(delta: Float, item: Item) {
        scrolled += delta
        itemState.value = item
        pendingScroll = 0f
    }
}
