package search

import kotlinx.serialization.Serializable

/** A search term (a recent or suggested search) as ModelMapper turns it into a component item. */
@Serializable
data class SearchTermDto(val text: String)
