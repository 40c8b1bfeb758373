/*
 * A serializable key/value pair whose uid defaults to 0 when omitted.
 */
package app.language3

import kotlinx.serialization.Serializable

@Serializable
data class LanguageValueEntity(
    val uid: Long = 0L,
    val key: String,
    val value: String
) {
    constructor(key: String, value: String) : this(0, key, value)
}
