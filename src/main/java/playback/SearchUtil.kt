package playback

import java.util.Collections

object SearchUtil {
    /**
     * The index of the last element not greater than the value (the first of equal ones when
     * inclusive is false), or -1 when every element is greater.
     */
    @JvmStatic
    fun binarySearchFloor(list: List<*>, value: Long, inclusive: Boolean): Int {
        @Suppress("UNCHECKED_CAST")
        val values = list as List<Comparable<Long>>
        var index = Collections.binarySearch(values, value)
        if (index < 0) {
            index = -(index + 2)
        } else {
            while (index > 0 && values[index - 1].compareTo(value) == 0) index--
            if (!inclusive) index--
        }
        return index
    }
}
