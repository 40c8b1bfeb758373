/*
 * Adds a success flag and a target collection id and name, read from the keys toCollectionId and
 * toCollectionName, to BaseResponse.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoveOptionsBetweenCollectionsResponse(
    val succeeded: Boolean? = null,
    @SerialName("toCollectionId")
    val collectionId: String? = null,
    @SerialName("toCollectionName")
    val collectionName: String? = null

) : BaseResponse()
