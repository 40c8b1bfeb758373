package app.checkout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemAllCommentsBinding
import app.locale.LocalizedStrings
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType

/**
 * A comment row of [CommentAdapter]: keeps the comment it shows, and hands its photo taps and votes to the
 * adapter's listener. A vote's outcome sets the counts the row shows.
 */
class CommentViewHolder(
    val adapter: CommentAdapter,
    val binding: ItemAllCommentsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private var model: EvaluationUiModel? = null

    val resourceProvider: LocalizedStrings get() = adapter.resourceProvider

    fun submitModel(model: EvaluationUiModel) {
        this.model = model
    }

    fun onCommentPhotoClick(image: CommentImagesUiModel) {
        model?.let { adapter.commentListener.onPhotoClick(image.imageUrl, it) }
    }

    fun onVoteClicked(model: EvaluationUiModel, voteType: VoteStatusType) {
        adapter.commentListener.onVoteClick(model.reviewId, bindingAdapterPosition, RecyclerView.NO_POSITION, voteType) { result ->
            binding.tvLikeCount.text = result.likeCount.toString()
            binding.tvDislikeCount.text = result.dislikeCount.toString()
        }
    }
}
