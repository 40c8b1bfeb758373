// Stand-in for Compose foundation's LazyLayoutNearestRangeState (internal in the library), under the
// shrinker's name, as location.cache.FileCacheStore's scroll position (kind 4) updates it: the range
// of items around the first visible one that the lazy layout keeps ready (a window of 30 items and
// 100 more on each side).
@file:Suppress("ClassName")

package androidx.compose.foundation.lazy.layout

class j0_2(firstVisibleItem: Int) {
    private var lastFirstVisibleItem = firstVisibleItem

    @JvmField var value: IntRange = nearestRange(firstVisibleItem)

    /** update: recomputes the range when the first visible item moved. */
    fun a(firstVisibleItem: Int) {
        if (firstVisibleItem != lastFirstVisibleItem) {
            lastFirstVisibleItem = firstVisibleItem
            value = nearestRange(firstVisibleItem)
        }
    }

    private fun nearestRange(firstVisibleItem: Int): IntRange {
        val windowStart = firstVisibleItem / SLIDING_WINDOW * SLIDING_WINDOW
        return maxOf(windowStart - EXTRA_ITEMS, 0) until windowStart + SLIDING_WINDOW + EXTRA_ITEMS
    }

    private companion object {
        const val SLIDING_WINDOW = 30
        const val EXTRA_ITEMS = 100
    }
}
