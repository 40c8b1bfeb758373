package app.config

import app.timeout.PaymentSession
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The app's remote settings as the product list's search reads them: the feature switches (the
 * "features" value, a JSON object) and the keywords whose event names the tag filter applies to
 * (the "filterKeywords" value, a JSON array of strings). A value that is missing or unreadable
 * gives the defaults: every switch off, no keywords.
 */
class RemoteConfig(private val session: PaymentSession, private val json: Json) {

    /** The feature switches the product list's search reads. */
    @Serializable
    data class Features(val tagFilterEnabled: Boolean = false)

    fun features(): Features = read("features") { json.decodeFromString(Features.serializer(), it) } ?: Features()

    fun filterKeywords(): List<String> = read("filterKeywords") { json.decodeFromString<List<String>>(it) } ?: emptyList()

    private fun <T> read(key: String, decode: (String) -> T): T? {
        val value = session.fetch(key)
        if (value.isEmpty()) return null
        return try {
            decode(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
