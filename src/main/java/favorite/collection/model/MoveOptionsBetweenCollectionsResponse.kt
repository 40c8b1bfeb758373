package favorite.collection.model

import app.network.model.BaseResponse
import result.ErrorDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let any of these keys be absent from a response.
 */
@Serializable
data class MoveOptionsBetweenCollectionsResponse(
    val succeeded: Boolean? = null,
    @SerialName("toCollectionId")
    val collectionId: String? = null,
    @SerialName("toCollectionName")
    val collectionName: String? = null

) : BaseResponse() {
    /** The answer under the names the collection mapper reads it by, in the same order, and the failed call's status. */
    val isSuccess: Boolean? get() = succeeded
    val title: String? get() = collectionId
    val message: String? get() = collectionName
    val error: ErrorDetail? get() = status
}
