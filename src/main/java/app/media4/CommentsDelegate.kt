package app.media4

import app.comments.CommentSummaryViewModel
import app.comments.LikeDislikeClick
import app.comments.OnPhotoClick
import app.comments.SearchSuggestionClick
import app.comments.VoteResult
import app.locale.LocalizedStrings
import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

/**
 * The all-comments screen's comment list callbacks (CommentListener), handed to its view model: a
 * photo tap, the vote kept for a comment on this device, and a like or dislike, whose answer is kept
 * and handed back to the row.
 */
class CommentsDelegate {
    /** Set by the screen once its view exists; until then the callbacks do nothing. */
    var viewModel: CommentSummaryViewModel? = null

    /** The votes given on this screen, by comment id. */
    private val votes = mutableMapOf<Long, VoteStatusData>()

    fun onPhotoClick(imageUrl: String, evaluation: EvaluationUiModel) {
        viewModel?.click(OnPhotoClick(imageUrl, evaluation))
    }

    fun getVoteStatus(id: Long): VoteStatusData? = votes[id]

    /**
     * Sends the vote with the counts it gives (a new vote replaces the comment's earlier one); once
     * the server took it, it is kept and handed to [voteResultCallback].
     */
    fun onVoteClick(
        id: Long,
        position: Int,
        grandparentPosition: Int,
        voteType: VoteStatusType?,
        voteResultCallback: ((voteResult: VoteResult) -> Unit)?
    ) {
        val type = voteType ?: return
        val before = votes[id] ?: VoteStatusData(VoteStatusType.NONE, 0, 0)
        val likeCount = before.likeCount + count(type, VoteStatusType.LIKE) - count(before.voteStatusType, VoteStatusType.LIKE)
        val dislikeCount = before.dislikeCount + count(type, VoteStatusType.DISLIKE) - count(before.voteStatusType, VoteStatusType.DISLIKE)
        viewModel?.click(
            LikeDislikeClick(id, likeCount, dislikeCount, type) { result ->
                if (result != null) {
                    val status = VoteStatusData(result.vote, result.likeCount.toInt(), result.dislikeCount.toInt())
                    votes[id] = status
                    voteResultCallback?.invoke(status)
                }
            }
        )
    }

    /**
     * A comment row hands on [text] (with its strings, [resourceProvider]): the comments are searched
     * for it, by text only, as a suggestion's search is.
     */
    fun onTextChanged(text: String, resourceProvider: LocalizedStrings) {
        viewModel?.click(SearchSuggestionClick(text, "suggest", ""))
    }

    private fun count(type: VoteStatusType, counted: VoteStatusType) = if (type == counted) 1 else 0
}
