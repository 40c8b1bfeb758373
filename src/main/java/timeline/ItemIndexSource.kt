package timeline

/** Items listed by sorted timestamps: the index of a time, the items at a time, each item's time. */
interface ItemIndexSource {
    /** The index of the first timestamp after the time, or -1. */
    fun indexOfTimestamp(j: Long): Int

    /** The items that show at the time. */
    fun getItemsFor(j: Long): List<*>

    /** The timestamp at an index. */
    fun getItemId(i: Int): Long

    fun getSize(): Int
}
