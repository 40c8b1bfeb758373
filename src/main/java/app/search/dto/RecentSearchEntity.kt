/*
 * Plain in-memory record of one recent search, with no serialization annotations.
 */
package app.search.dto

data class RecentSearchEntity(
    val uid: Long,
    val searchText: String,
    val text: String
)
