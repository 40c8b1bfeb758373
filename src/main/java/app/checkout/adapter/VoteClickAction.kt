/*
 * Handles a tap on a comment's like or dislike button. For a logged-in user it updates the button
 * state and the shown counts at once, then reports the vote through the adapter's comment
 * listener. For a user who is not logged in it changes nothing on screen and reports the counts
 * already shown with a NONE status. Each of the six paths passes the listener a VoteCallback with
 * its own case number: 3, 4 and 5 on the like side, 0, 1 and 2 on the dislike side.
 */
package app.checkout.adapter

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.belrator.android.R

class VoteClickAction(
    private val evaluation: EvaluationUiModel,
    private val presenter: CommentAdapter,
    private val holder: CommentViewHolder,
    case: Int
) : () -> Unit {
    // 0 handles the like button, any other value the dislike button
    private val mode: Int = case

    /**
     * The starting counts and status are read from evaluation, which this class never changes, so
     * each tap computes from the model values rather than the text on screen.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val likes = evaluation.likeCount
                val dislikes = evaluation.dislikeCount
                val voteStatus = evaluation.voteStatus
                // Logged out: the counts come from the text now shown, parsed with toInt, which
                // throws NumberFormatException if the text is not a whole number.
                if (!evaluation.isLogin) {
                    presenter.commentListener.voteComment(
                        evaluation.commentId,
                        holder.binding.likeCount.text.toString().toInt(),
                        holder.binding.dislikeCount.text.toString().toInt(),
                        VoteStatusType.NONE,
                        VoteCallback(presenter, holder, 3)
                    )
                } else {
                    val binding = holder.binding
                    val likeText = binding.likeCount
                    val dislikeText = binding.dislikeCount
                    // The like button counts as active when its tag equals the active drawable's
                    // id; tapping an active button withdraws the like.
                    if (binding.likeButton.tag == R.drawable.ic_new_like_button_active) {
                        val type = VoteStatusType.NONE
                        presenter.updateVoteButtons(type, binding)
                        // Only the like text is rewritten here and the dislike text stays as
                        // shown; with likes 5 and status LIKE the text becomes 4.
                        likeText.text = if (voteStatus == VoteStatusType.LIKE) {
                            (likes - 1).toString()
                        } else {
                            likes.toString()
                        }
                        // The counts sent are parsed back from the texts just set, so the listener
                        // receives exactly what the user sees.
                        presenter.commentListener.voteComment(
                            evaluation.commentId,
                            likeText.text.toString().toInt(),
                            dislikeText.text.toString().toInt(),
                            type,
                            VoteCallback(presenter, holder, 4)
                        )
                    } else {
                        val type = VoteStatusType.LIKE
                        presenter.updateVoteButtons(type, binding)
                        // With likes 5, dislikes 2 and status DISLIKE, the texts become 6 and 1
                        // and the call sends 6, 1 and LIKE.
                        likeText.text = if (voteStatus == type) {
                            likes.toString()
                        } else {
                            (likes + 1).toString()
                        }
                        dislikeText.text = if (voteStatus == VoteStatusType.DISLIKE) {
                            (dislikes - 1).toString()
                        } else {
                            dislikes.toString()
                        }
                        presenter.commentListener.voteComment(
                            evaluation.commentId,
                            likeText.text.toString().toInt(),
                            dislikeText.text.toString().toInt(),
                            type,
                            VoteCallback(presenter, holder, 5)
                        )
                    }
                }
            }
            else -> {
                val likes = evaluation.likeCount
                val dislikes = evaluation.dislikeCount
                val voteStatus = evaluation.voteStatus
                // Same logged-out path as for the like button, differing only in the callback's
                // case number.
                if (!evaluation.isLogin) {
                    presenter.commentListener.voteComment(
                        evaluation.commentId,
                        holder.binding.likeCount.text.toString().toInt(),
                        holder.binding.dislikeCount.text.toString().toInt(),
                        VoteStatusType.NONE,
                        VoteCallback(presenter, holder, 0)
                    )
                } else {
                    val binding = holder.binding
                    val likeText = binding.likeCount
                    val dislikeText = binding.dislikeCount
                    // Mirrors the like path: an active dislike button, found by its tag, means
                    // this tap withdraws the dislike.
                    if (binding.dislikeButton.tag == R.drawable.ic_new_dislike_button_active) {
                        val type = VoteStatusType.NONE
                        presenter.updateVoteButtons(type, binding)
                        // Only the dislike text changes; with dislikes 3 and status DISLIKE it
                        // becomes 2, and the like text is left as shown.
                        dislikeText.text = if (voteStatus == VoteStatusType.DISLIKE) {
                            (dislikes - 1).toString()
                        } else {
                            dislikes.toString()
                        }
                        presenter.commentListener.voteComment(
                            evaluation.commentId,
                            likeText.text.toString().toInt(),
                            dislikeText.text.toString().toInt(),
                            type,
                            VoteCallback(presenter, holder, 1)
                        )
                    } else {
                        val type = VoteStatusType.DISLIKE
                        presenter.updateVoteButtons(type, binding)
                        // With likes 4, dislikes 1 and status LIKE, the texts become 2 dislikes
                        // and 3 likes and the call sends 3, 2 and DISLIKE.
                        dislikeText.text = if (voteStatus == type) {
                            dislikes.toString()
                        } else {
                            (dislikes + 1).toString()
                        }
                        likeText.text = if (voteStatus == VoteStatusType.LIKE) {
                            (likes - 1).toString()
                        } else {
                            likes.toString()
                        }
                        // As on the like side, the counts are read back from the updated texts
                        // before being sent.
                        presenter.commentListener.voteComment(
                            evaluation.commentId,
                            likeText.text.toString().toInt(),
                            dislikeText.text.toString().toInt(),
                            type,
                            VoteCallback(presenter, holder, 2)
                        )
                    }
                }
            }
        }
    }
}
