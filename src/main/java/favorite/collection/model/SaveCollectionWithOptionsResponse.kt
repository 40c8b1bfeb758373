package favorite.collection.model

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse
import result.ErrorDetail

/**
 * A body without succeeded decodes to null rather than false.
 */
@Serializable
data class SaveCollectionWithOptionsResponse constructor(
    val succeeded: Boolean? = null,
    val collectionId: String? = null,
) : BaseResponse() {
    /** The answer under the names the collection mapper reads it by, in the same order, and the failed call's status. */
    val isSuccess: Boolean? get() = succeeded
    val message: String? get() = collectionId
    val error: ErrorDetail? get() = status
}
