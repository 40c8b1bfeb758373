/*
 * Paging request body: optional size, page and typeStatus, null by default.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GetCollectionListRequest(
    val size: Int? = null,
    val page: Int? = null,
    val typeStatus: Int? = null,
)
