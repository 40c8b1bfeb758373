package app.util7

/** Message builders shared by the log calls. */
object StringBuilders {
    /** prefix + middle + suffix + value, open for more appends. */
    @JvmStatic
    fun build(value: Long, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(middle).append(suffix).append(value)
}
