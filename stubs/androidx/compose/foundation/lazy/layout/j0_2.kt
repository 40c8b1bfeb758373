package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in for Compose foundation's shrunk nearest-range state of a lazy layout
 * (LazyLayoutNearestRangeState, internal to the library): the range of items around the first
 * visible one, in windows of 30 items with 100 more on each side; a moves it to a new first item.
 */
class j0_2(firstVisibleItem: Int) : State<IntRange> {
    private val range = mutableStateOf(rangeFor(firstVisibleItem))

    override val value: IntRange
        get() = range.value

    fun a(firstVisibleItem: Int) {
        val next = rangeFor(firstVisibleItem)
        if (next != range.value) range.value = next
    }

    private fun rangeFor(firstVisibleItem: Int): IntRange {
        val start = firstVisibleItem / 30 * 30
        return maxOf(start - 100, 0) until start + 30 + 100
    }
}
