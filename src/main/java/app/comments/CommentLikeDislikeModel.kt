package app.comments

import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

/**
 * A comment's vote as the like/dislike click's callback gets it back: the vote sent, the click's
 * counts, and the two pop values of the vote's answer (typed by nothing in the tree yet).
 */
data class CommentLikeDislikeModel(
    val vote: VoteStatusType,
    val likeCount: Long,
    val dislikeCount: Long,
    val popLike: Any?,
    val popDislike: Any?,
)
