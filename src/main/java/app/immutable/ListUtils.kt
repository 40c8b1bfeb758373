package app.immutable

/** List helpers that the Java callers call as static methods. */
object ListUtils {

    /** A copy of the values as a read-only list (DefinitionParameters' string form). */
    @JvmStatic
    fun <T> toList(values: Iterable<T>): List<T> = values.toList()
}
