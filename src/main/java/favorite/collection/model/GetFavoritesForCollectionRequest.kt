/*
 * Paging request for a collection's favorites; page, size and collectionId all default to null
 * when absent.
 */
package favorite.collection.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.favorite.data.model.collection.GetFavoritesForCollectionRequest")
data class GetFavoritesForCollectionRequest(
    val page: Int? = null,
    val size: Int? = null,
    val collectionId: String? = null
)
