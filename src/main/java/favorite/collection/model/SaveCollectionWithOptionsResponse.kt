/*
 * Serializable response extending BaseResponse with an optional success flag and the returned
 * collection id.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class SaveCollectionWithOptionsResponse constructor(
    val succeeded: Boolean? = null,
    val collectionId: String? = null,
) : BaseResponse()
