/*
 * Shared empty arrays, throw helpers typed Nothing, and binary searches over the first size
 * entries of sorted int and long arrays.
 */
package app.util2

import java.util.NoSuchElementException

object ArrayUtils {
    fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any?>(0)
    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    /**
     * The first size entries must be sorted ascending. Using ushr keeps the midpoint correct even
     * when low + high overflows.
     */
    fun binarySearchInt(size: Int, value: Int, array: IntArray): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) low = mid + 1
            else if (midVal > value) high = mid - 1
            else return mid
        }
        // On a miss this returns -(insertion point) - 1: searching 5 in [1, 4, 9] ends with low 2,
        // giving -3.
        return low.inv()
    }
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = array[mid]
            if (midVal < value) low = mid + 1
            else if (midVal > value) high = mid - 1
            else return mid
        }
        // Same result convention as binarySearchInt.
        return low.inv()
    }
}
