package app.collection

/** An array of [T] that grows as items are added; [content] holds them in its first [size] slots. */
class ObjectVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size: Int = 0

    fun add(item: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = item
        return true
    }

    /** Takes the last item off, or null when there is none. */
    fun removeLast(): T? {
        if (size == 0) return null
        val item = content[--size]
        content[size] = null
        return item
    }
}
