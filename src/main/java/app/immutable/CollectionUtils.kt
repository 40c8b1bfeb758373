package app.immutable

/** List helpers that the Facebook events' content parser calls. */
object CollectionUtils {

    /** The one JSON entry as a list of one, so its string form is the JSON array "[entry]". */
    @JvmStatic
    fun fromJsonList(json: String): List<String> = listOf(json)
}
