package k2

/**
 * Stand-in for the Compose runtime's shrunk MutableVector: its backing array (a), its size (c) and
 * removal at an index (l), as app.checkout.address.SwitchAction (kind 11) reads it.
 */
class b_2(@JvmField var a: Array<Any?> = arrayOfNulls(16), @JvmField var c: Int = 0) {
    fun l(index: Int): Any? {
        val removed = a[index]
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        c--
        a[c] = null
        return removed
    }
}
