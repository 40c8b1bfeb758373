package strings

object StringBuilders {
    /** Appends a count and its unit, such as "3 files", and returns the whole text. */
    @JvmStatic
    fun appendCount(count: Int, unit: String, builder: StringBuilder): String =
        builder.append(count).append(unit).toString()
}
