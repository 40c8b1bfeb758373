package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Here the data-class equals includes status, unlike the other responses.
 */
@Serializable(with = RemoveOptionsFromCollectionResponseSerializer::class)
data class RemoveOptionsFromCollectionResponse internal constructor(
    override val status: ResponseStatus? = null,
    val succeeded: Boolean? = null
) : BaseResponse(status) {
    /** succeeded, under the name the merged removal lambda reads it by. */
    val success: Boolean? get() = succeeded
}
