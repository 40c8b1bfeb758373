package app.file

/** Shared helpers of the toString methods and error messages that end with a number or value. */
object LongStringAppender {

    /** prefix followed by value, as in "Invalid value size: 12". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun wrap(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun withSuffix(value: Any?, suffix: String): String = "$value$suffix"

    /** Appends the last field and the closing text to a builder and returns its whole content. */
    @JvmStatic
    fun append(value: Long, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** The same for a last Boolean field, builder first (HomeUiState.toString). */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendLong(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun appendTo(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun appendAndFinish(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun appendLongSuffix(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun endLong(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun finishLong(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    @JvmStatic
    fun finishWithLong(value: Long, suffix: String, builder: StringBuilder) = append(value, suffix, builder)

    /** Starts "prefix + value + separator", the first field of a toString. */
    @JvmStatic
    fun start(value: Long, prefix: String, separator: String): StringBuilder =
        StringBuilder(prefix).append(value).append(separator)

    @JvmStatic
    fun joinList(prefix: String, suffix: String, items: List<*>?): String = prefix + items + suffix
}
