package app.scatter

/**
 * Stand-in for androidx.collection's MutableObjectList under its shrunk name: the elements in
 * [a_3], the count in [b], and [c] the list view that a caller caches on it.
 */
class i0_2<E>(initialCapacity: Int = 16) {
    @JvmField var a_3: Array<Any?> = arrayOfNulls(if (initialCapacity > 0) initialCapacity else 1)
    @JvmField var b: Int = 0
    @JvmField var c: List<E>? = null

    /** Appends [element]. */
    fun a(element: E): Boolean {
        if (b == a_3.size) a_3 = a_3.copyOf(a_3.size * 2)
        a_3[b++] = element
        return true
    }

    /** True when the list holds nothing. */
    fun g(): Boolean = b == 0

    /** Removes the element at [index] and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun j(index: Int): E {
        if (index < 0 || index >= b) throw IndexOutOfBoundsException("Index $index, size $b")
        val removed = a_3[index] as E
        System.arraycopy(a_3, index + 1, a_3, index, b - index - 1)
        a_3[--b] = null
        return removed
    }
}
