package lists

/** The item at [index], or null for no index or one outside the list (the reels' story and bar lookups). */
fun <T> List<T>.getOrNull(index: Int?): T? = if (index != null && index in indices) this[index] else null
