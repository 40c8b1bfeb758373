package app.checkout.adapter

import app.comments.VoteResult
import app.locale.LocalizedStrings
import com.lcw.feature.precheckout.presentation.productdetail.component.comment.model.VoteStatusData
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

/**
 * The comment list's screen (the all-comments screen implements it): a comment's photo was tapped, the vote kept
 * for a comment on this device, and a like or dislike to send.
 */
interface CommentListener {
    fun onPhotoClick(imageUrl: String, evaluation: EvaluationUiModel)

    fun getVoteStatus(id: Long): VoteStatusData?

    fun onVoteClick(
        id: Long,
        position: Int,
        grandparentPosition: Int,
        voteType: VoteStatusType?,
        voteResultCallback: ((voteResult: VoteResult) -> Unit)?
    )

    /** A comment row's text changed to [text] (the row's strings: [resourceProvider]). */
    fun onTextChanged(text: String, resourceProvider: LocalizedStrings)
}
