package app.immutable

/** List helpers that the Java callers call as static methods. */
object ListUtils {

    /** A copy of the values as a read-only list (DefinitionParameters' string form). */
    @JvmStatic
    fun <T> toList(values: Iterable<T>): List<T> = values.toList()

    /**
     * The items joined by [separator] (Kotlin's joinToString as the coupon sheet's collector calls
     * it; [mask] 62 leaves prefix, postfix and transform at their defaults).
     */
    @JvmStatic
    fun join(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)
}
