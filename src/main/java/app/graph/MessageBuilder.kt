package app.graph

/** Starts a log message that its callers append to. */
object MessageBuilder {
    @JvmStatic
    fun create(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = create(prefix)
}
