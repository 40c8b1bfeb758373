package k2

/**
 * Stand-in for the Compose runtime's shrunk MutableVector: its backing array (a), its size (c) and
 * removal at an index (l), as app.checkout.address.SwitchAction (kind 11) reads it, and adding at the
 * end (c), as app.scatter.MultiActionLambda (kind 24) does, and removal of an element (k).
 */
class b_2(@JvmField var a: Array<Any?> = arrayOfNulls(16), @JvmField var c: Int = 0) {
    /** Adds [element] at the end, growing the array when full. */
    fun c(element: Any?): Boolean {
        if (c == a.size) a = a.copyOf(maxOf(16, a.size * 2))
        a[c++] = element
        return true
    }

    /** Removes the first [element] equal to it; false when there is none (app.checkout.address.SwitchLambda kind 16). */
    fun k(element: Any?): Boolean {
        val index = (0 until c).firstOrNull { a[it] == element } ?: return false
        l(index)
        return true
    }

    fun l(index: Int): Any? {
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        c--
        a[c] = null
        return removed
    }
}
