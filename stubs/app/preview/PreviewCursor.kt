// Stand-in for a pager's scroll state as app.callbacks.DispatchLambda kind 18 turns a pixel delta
// into a target page: its item size, current index and the target it updates.
package app.preview

class PreviewCursor(val layoutState: LayoutState) {
    class LayoutState(private val itemCount: () -> Int, private val itemSizePx: () -> Int) {
        val targetIndex = TargetIndex()
        private var current = 0

        fun itemSize(): Int = itemSizePx()

        fun currentIndex(): Int = current

        fun coerceIndex(index: Int): Int = index.coerceIn(0, maxOf(0, itemCount() - 1))

        fun moveTo(index: Int) {
            current = coerceIndex(index)
        }
    }

    /** The page a scroll is heading to. */
    class TargetIndex {
        var value = 0
            private set

        fun update(index: Int) {
            value = index
        }
    }
}
