package app.callbacks2

/**
 * The shrinker's helper for enums it numbers from 1, under its name, as app/core/AppHelpers.kt and
 * camera/zoom/CameraInfoWrapper.java call it: [o] is a constant's 0-based ordinal
 * ([EnumOrdinals.ordinal]), [r] the constants 1 to count in order.
 */
@Suppress("ClassName")
object u_2 {
    @JvmStatic
    fun o(value: Int): Int = EnumOrdinals.ordinal(value)

    @JvmStatic
    fun r(count: Int): IntArray = IntArray(count) { it + 1 }
}
