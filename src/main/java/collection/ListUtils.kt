package collection

/** List helpers of the reels progress bars. */
object ListUtils {
    /** The item at [index], or null when there is no index or [list] has none there. */
    fun <T> getOrNull(list: List<T>, index: Int?): T? = index?.let { list.getOrNull(it) }
}
