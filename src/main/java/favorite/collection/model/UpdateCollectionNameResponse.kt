/*
 * Adds a nullable success flag and message, both defaulting to null, to BaseResponse.
 */
package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class UpdateCollectionNameResponse(
    val succeeded: Boolean? = null,
    val message : String? = null
) : BaseResponse()
