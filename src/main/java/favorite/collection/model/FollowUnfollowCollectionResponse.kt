package favorite.collection.model

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

/**
 * A body without succeeded decodes to null instead of failing.
 */
@Serializable
data class FollowUnfollowCollectionResponse constructor(
    val succeeded: Boolean? = null,
) : BaseResponse() {
    /** The outcome under the name the collection mapper reads it by. */
    val isFollowed: Boolean? get() = succeeded
}
