/*
 * Serializable response extending BaseResponse with one optional, nullable success flag.
 */
package favorite.collection.model

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class FollowUnfollowCollectionResponse constructor(
    val succeeded: Boolean? = null,
) : BaseResponse()
