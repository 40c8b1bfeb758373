/*
 * Compares Comparable values in natural order when mode is 0, and in reverse for any other mode by
 * swapping the arguments. reversed returns the other shared instance instead of creating one.
 */
package app.ordering

import java.util.Comparator

 class OrderComparator private constructor(private val mode: Int) :
    Comparator<Comparable<Any>> {

    companion object {
        val NATURAL_ORDER = OrderComparator(0)
        val REVERSE_ORDER = OrderComparator(1)
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (mode) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    override fun reversed(): Comparator<Comparable<Any>> = when (mode) {
        0 -> REVERSE_ORDER
        else -> NATURAL_ORDER
    }
}
