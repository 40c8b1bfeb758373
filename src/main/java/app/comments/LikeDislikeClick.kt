/*
 * Carries a vote on one comment with its current like and dislike counts, the vote status, and a
 * callback that receives the possibly null result.
 */
package app.comments

import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

data class LikeDislikeClick(
    val commentId: Long,
    val likeCount: Int,
    val dislikeCount: Int,
    val voteStatusType: VoteStatusType,
    val onSuccess: (CommentLikeDislikeModel?) -> Unit,
) : OutfitSkuSelectedEvent {
    override fun toString(): String =
        "OnLikeDislikeClick(commentId=" + commentId + ", likeCount=" + likeCount + ", dislikeCount=" + dislikeCount +
            ", voteStatusType=" + voteStatusType + ", isSuccess=" + onSuccess + ")"
}
