package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * The null defaults let any of these keys be absent from a response.
 */
@Serializable
data class MoveOptionsBetweenCollectionsResponse(
    val succeeded: Boolean? = null,
    val collectionId: String? = null,
    val collectionName: String? = null

) : BaseResponse()
