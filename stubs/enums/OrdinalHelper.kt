package enums

/**
 * Stand-in for the shrinker's enum-constant helper: the app's enums of this kind are numbered
 * from 1, and [ordinal] gives a constant's 0-based ordinal (so 1 gives 0).
 */
object OrdinalHelper {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
