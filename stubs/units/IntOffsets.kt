// Stand-in for Compose UI's IntOffset.equals-impl under the shrinker's name, as
// compose.graphics.CallbackDispatcher (kind 5) compares packed int offsets.
package units

object IntOffsets {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
