package vectors

/** An array that grows as items are added; content holds them in its first size slots. */
class GrowableArray(array: Array<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField var content: Array<Any?> = array as Array<Any?>
    @JvmField var size: Int = 0

    fun add(item: Any?): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
        return true
    }

    /** Takes the last item off, or null when there is none. */
    fun removeLast(): Any? {
        if (size == 0) return null
        val item = content[--size]
        content[size] = null
        return item
    }
}
