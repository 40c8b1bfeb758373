package app.review

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a request can carry any subset of values.
 */
@Serializable
data class InsertUpdateCommentRequest(
    val commentText: String? = null,
    val commentTitle: String? = null,
    val id: Long? = null,
    val isUserNameShow: Boolean? = null,
    val isShowProductSize: Boolean? = null,
    val customerHeight: Int? = null,
    val customerWeight: Int? = null,
    val isUserNameShowSaplingProject: Boolean? = null,
    val starScore: Int? = null,
    val userName: String? = null,
    val userEmail: String? = null,
    val imageList: List<CommentImagesDto>? = null,
    val deleteImageIds: List<Long>? = null
)
