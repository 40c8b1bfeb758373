package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk slot table functions: c is a group's data start, the
 * fifth of the five ints the group takes in the groups array (pelsabex.ActionDispatcher kind 23).
 */
object i2_2 {
    @JvmStatic
    fun c(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
