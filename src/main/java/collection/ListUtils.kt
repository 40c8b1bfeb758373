package collection

/** List helpers of the reels progress bars. */
object ListUtils {
    /** The item at [index], or null when [list] has none there. */
    fun <T> getOrNull(list: List<T>, index: Int): T? = list.getOrNull(index)
}
