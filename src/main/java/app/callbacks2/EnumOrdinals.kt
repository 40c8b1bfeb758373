package app.callbacks2

/** The shrinker's enum helper: the ordinal of a value that it numbers from 1. */
object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
