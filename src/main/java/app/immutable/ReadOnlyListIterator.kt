package app.immutable

/**
 * List iterator of [ReadOnlyList] that starts before [index] and walks the list by position in
 * both directions.
 */
internal class ReadOnlyListIterator<E>(private val list: List<E>, index: Int) : ListIterator<E> {
    private var index: Int = index

    init {
        if (index < 0 || index > list.size) throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
    }

    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }

    override fun nextIndex(): Int = index

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}
