/*
 * Holds one category level's number, ids and text value; every field is optional and defaults to
 * null.
 */
package recommendations

import kotlinx.serialization.Serializable

@Serializable
data class CategoryLevel(
    val level: Int? = null,
    val categoryUniqueId: Long? = null,
    val attributeId: Long? = null,
    val levelValue: String? = null
) {

    companion object
}
