/*
 * Serializable suggestion with optional numeric type, id and name, all null by default.
 */
package app.search.dto

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestion(
    val type: Int? = null,
    val id: Long? = null,
    val name: String? = null,
){
    companion object
}
