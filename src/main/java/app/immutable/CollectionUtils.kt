package app.immutable

/** List helpers that the Facebook events' content parser calls. */
object CollectionUtils {

    /** The one JSON entry as a list of one, so its string form is the JSON array "[entry]". */
    @JvmStatic
    fun fromJsonList(json: String): List<String> = listOf(json)

    /** The size of a collection, or the default for any other iterable (a capacity hint). */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    /** Whether all the values are equal (true for none or one). */
    @JvmStatic
    fun allEqual(vararg values: Int?): Boolean = values.all { it == values.firstOrNull() }

    /** The array's values as a fixed-size list (ProductListFragment's bold label parts). */
    @JvmStatic
    fun <T> asList(values: Array<T>): List<T> = values.asList()

    /** The values as a list (DiffCallbackDispatcher kind 1's saved style: its code, then its value). */
    @JvmStatic
    fun <T> listOf(vararg values: T): List<T> = values.asList()
}
