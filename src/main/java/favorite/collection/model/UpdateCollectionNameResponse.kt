package favorite.collection.model

import app.network.model.BaseResponse
import result.ErrorDetail
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent.
 */
@Serializable
data class UpdateCollectionNameResponse(
    val succeeded: Boolean? = null,
    val message : String? = null
) : BaseResponse() {
    /** The answer under the names the collection mapper reads it by: the outcome and the failed call's status. */
    val isSuccess: Boolean? get() = succeeded
    val error: ErrorDetail? get() = status
}
