package app.immutable

/**
 * View of [list] from [fromIndex] (inclusive) to [toIndex] (exclusive), as [ReadOnlyList.subList]
 * gives it.
 */
internal class ReadOnlySubList<E>(private val list: ReadOnlyList<E>, private val fromIndex: Int, toIndex: Int) :
    ReadOnlyList<E>(), RandomAccess {
    private val _size: Int

    init {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
        _size = toIndex - fromIndex
    }

    override val size: Int
        get() = _size

    override fun get(index: Int): E {
        if (index < 0 || index >= _size) throw IndexOutOfBoundsException("index: $index, size: $_size")
        return list[fromIndex + index]
    }
}
