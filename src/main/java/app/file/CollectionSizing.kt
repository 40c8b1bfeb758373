package app.file

/** Initial capacities of hash-based collections. */
object CollectionSizing {
    /** value * multiplier / divisor + addend, e.g. (12, 4, 3, 1) gives 17 (a map that holds 12 without growing). */
    @JvmStatic
    fun capacity(value: Int, multiplier: Int, divisor: Int, addend: Int): Int = value * multiplier / divisor + addend
}
