/*
 * Binds customer review rows in a RecyclerView. Each EvaluationUiModel becomes a row with a date,
 * five stars, the reviewer name, the comment text and a photo strip. Optional size, height, weight
 * and seller lines follow, along with like and dislike controls. onCreateViewHolder stores the
 * height title's start margin on the adapter, so onBindViewHolder can restore it after a row
 * without a size has set it to zero. A vote click repaints the buttons through updateVoteButtons
 * and then passes the vote to the holder, while commentListener supplies any stored vote, which
 * overrides the vote state carried in the model.
 */
package app.checkout.adapter

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.util.setDebouncedClickListener
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.belrator.android.R
import app.binding2.ItemAllCommentsBinding
import app.diff2.DiffCallback
import extensions.setTextColorRes
import app.view2.ViewUtils
import app.locale.LocalizedStrings
import app.common2.setRatingStar

/**
 * The first diff lambda treats two items as the same review when their reviewId matches. The
 * second uses == to decide whether the shown content changed, so a changed item with the same
 * reviewId rebinds the existing row in place.
 */
class CommentAdapter(
    val resourceProvider: LocalizedStrings,
    val commentListener: CommentListener,
) :
    ListAdapter<EvaluationUiModel, RecyclerView.ViewHolder>(
        DiffCallback<EvaluationUiModel>(
            { oldItem: EvaluationUiModel, newItem: EvaluationUiModel -> oldItem.reviewId == newItem.reviewId },
            { oldItem: EvaluationUiModel, newItem: EvaluationUiModel -> oldItem == newItem }
        )
    ) {

    // Start margin of the height title as inflated from the layout, and zero until the first row
    // is created. It lives on the adapter, so every row shares the value read at the latest
    // inflation.
    private var heightTitleMarginStart = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The margin is read here, right after inflation and before any bind can change it, so it
        // keeps the layout's own value.
        val binding: ItemAllCommentsBinding =
            ItemAllCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        (binding.tvHeightMeasurementTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            heightTitleMarginStart = it.marginStart
        }

        return CommentViewHolder(
            adapter = this,
            binding = binding
        )
    }

    // Sets both the shown and the hidden state of every optional view on each call. A recycled row
    // still carries the previous review's texts, visibilities, margin and click listeners.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).let { element ->
            val supplierName = element.supplierName
            val customerWeight = element.customerWeight

            val resourceProvider =
                this.resourceProvider
            val productSize = element.size
            val customerHeight = element.customerHeight

            (holder as CommentViewHolder).submitModel(element)
            // A new photo adapter is made on every bind and attached to the photo list below.
            // Photo clicks go to the holder's onCommentPhotoClick.
            val commentPhotoAdapter = CheckoutItemAdapter(
                callback = holder::onCommentPhotoClick
            )

            with(holder.binding) {
                val commentPhotoList =
                    this.rvCommentPhotoList
                val salesName = this.tvSalesName
                val salesNameTitle = this.tvSalesNameTitle
                val weight = this.tvWeight
                val weightTitle = this.tvWeightTitle
                val sizeTitle = this.tvSizeTitle
                val dislikeIcon = this.ivDislike
                val likeIcon = this.ivLike
                val heightMeasurement = this.tvHeightMeasurement
                val likeCounts = this.tvLikeCount
                val dislikeCounts = this.tvDislikeCount
                val heightMeasurementTitle = this.tvHeightMeasurementTitle
                val size = this.tvSize

                commentPhotoList.adapter = commentPhotoAdapter

                // This first pass comes from the model flag. If the size string is empty, the
                // block further down hides both views whatever the flag says.
                size.visibility = if (element.showProductSize) VISIBLE else GONE
                sizeTitle.visibility = if (element.showProductSize) VISIBLE else GONE

                commentPhotoAdapter.submitList(element.imageList)
                tvCommentDate.text = ViewUtils.formatDisplayDate(element.commentDate)
                // Stars are numbered 1 to 5 and each receives the same starScore, so setRatingStar
                // decides per position how that star is drawn.
                listOf(starOne, starTwo, starThree, starFour, starFive).forEachIndexed { index, star ->
                    setRatingStar(
                        star,
                        element.starScore,
                        index + 1
                    )
                }

                tvVotedCustomer.text = element.userName
                dislikeCounts.text = element.unlikeCount.toString()
                likeCounts.text = element.likeCounts.toString()
                tvCommentDescription.text = element.commentText

                // 1 shows an active like, -1 an active dislike, and any other value neither.
                // updateVoteButtons below sets these same icons and colors again, so its result is
                // what the row finally shows.
                when (element.customerLikeStatus) {
                    1 -> {
                        likeIcon.setImageResource(R.drawable.ic_new_like_button_active)
                        likeCounts.setTextColorRes(R.color.lcwNewBlack)
                        dislikeCounts.setTextColorRes(R.color.lcwNewLightGrey)
                        dislikeIcon.setImageResource(R.drawable.ic_new_dislike_button)
                    }

                    -1 -> {
                        dislikeIcon.setImageResource(R.drawable.ic_new_dislike_button_active)

                        likeIcon.setImageResource(R.drawable.ic_new_like_button)
                        likeCounts.setTextColorRes(R.color.lcwNewLightGrey)
                        dislikeCounts.setTextColorRes(R.color.lcwNewBlack)
                    }

                    else -> {
                        likeIcon.setImageResource(R.drawable.ic_new_like_button)
                        likeCounts.setTextColorRes(R.color.lcwNewLightGrey)

                        dislikeCounts.setTextColorRes(R.color.lcwNewLightGrey)
                        dislikeIcon.setImageResource(R.drawable.ic_new_dislike_button)
                    }
                }


                // With a size, the height title gets back the margin read at inflation. Without
                // one, its margin becomes 0 so it sits at the start, in place of the hidden size.
                if (productSize.isNotEmpty()) {
                    sizeTitle.text = resourceProvider.getString(R.string.size)
                    size.text = productSize
                    (heightMeasurementTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.marginStart = heightTitleMarginStart
                        heightMeasurementTitle.layoutParams = params
                    }
                } else {
                    size.visibility = GONE
                    sizeTitle.visibility = GONE

                    val params = heightMeasurementTitle.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = 0
                    heightMeasurementTitle.layoutParams = params
                }

                // A height of 0 or -1 hides the height line. For example, 172 gives the title as
                // the dot string, a space and the length string, and the value "172 " followed by
                // the cm string.
                if (customerHeight != 0 && customerHeight != -1) {
                    if (element.customerSize.isNotEmpty()) {
                        heightMeasurementTitle.text =
                            resourceProvider.getString(R.string.dot) + " " + resourceProvider.getString(
                                R.string.length
                            )
                        heightMeasurement.text = ("$customerHeight " + resourceProvider.getString(R.string.cm))
                        heightMeasurementTitle.visibility = VISIBLE
                        heightMeasurement.visibility = VISIBLE
                    } else {
                        heightMeasurementTitle.text =
                            resourceProvider.getString(R.string.dot) + " " + resourceProvider.getString(R.string.length)
                        heightMeasurement.text = ("$customerHeight " + resourceProvider.getString(R.string.cm))
                        heightMeasurementTitle.visibility = VISIBLE
                        heightMeasurement.visibility = VISIBLE
                    }
                } else {
                    heightMeasurement.visibility = GONE
                    heightMeasurementTitle.visibility = GONE
                }


                // Same rule as height: 0 or -1 hides the weight line. A weight of 68 becomes "68 "
                // followed by the kg string.
                if (customerWeight != 0 && customerWeight != -1) {
                    weightTitle.text =
                        resourceProvider.getString(R.string.dot) + " " + resourceProvider.getString(R.string.weight)


                    weight.text = ("$customerWeight " + resourceProvider.getString(R.string.kg))
                    weight.visibility = VISIBLE
                    weightTitle.visibility = VISIBLE
                } else {
                    weight.visibility = GONE
                    weightTitle.visibility = GONE
                }


                // An empty supplier name hides both seller views. Otherwise tvSalesNameTitle takes
                // the name and tvSalesName takes the receivedFromSeller text.
                if (supplierName.isNotEmpty()) {
                    salesName.visibility = VISIBLE
                    salesNameTitle.visibility = VISIBLE
                    salesNameTitle.text = supplierName
                    salesName.text =
                        resourceProvider.getString(R.string.receivedFromSeller)
                } else {
                    salesName.visibility = GONE
                    salesNameTitle.visibility = GONE
                }
                // Taps within 600 ms are debounced. The buttons are repainted before the holder
                // handles the vote, so the row shows the tap without waiting for a rebind. The
                // lambda captures this bind's element, and each rebind replaces the listener.
                likeIcon.setDebouncedClickListener(600L) {
                    updateVoteButtons(VoteStatusType.LIKE, holder.binding)
                    holder.onVoteClicked(element, VoteStatusType.LIKE)
                }

                // A locally stored vote overrides the state that came with the comment
                val voteStatus = commentListener.getVoteStatus(element.reviewId)

                // A stored vote also brings its own like and dislike counts, which replace the
                // counts set from the model above. Without one, the model's voteStatusType decides
                // the button state and the model's counts stay.
                if (voteStatus != null) {
                    updateVoteButtons(voteStatus.voteStatusType, this)
                    likeCounts.text = voteStatus.likeCount.toString()
                    dislikeCounts.text = voteStatus.dislikeCount.toString()
                } else {
                    updateVoteButtons(element.voteStatusType, this)
                }
                // Mirrors the like listener: the buttons are repainted as disliked, then the
                // holder receives the vote with this bind's element.
                dislikeIcon.setDebouncedClickListener(600L) {
                    updateVoteButtons(VoteStatusType.DISLIKE, holder.binding)
                    holder.onVoteClicked(element, VoteStatusType.DISLIKE)
                }
            }
        }
    }

    // Paints both buttons for one vote state. The chosen side gets its active icon and a black
    // count, the other side its plain icon and a light grey count. Any other state shows both
    // sides plain. Each icon's tag is set to the drawable id it now shows.
    private fun updateVoteButtons(voteStatusType: VoteStatusType, binding: ItemAllCommentsBinding) {
        when (voteStatusType) {
            VoteStatusType.LIKE -> {
                binding.ivLike.setImageResource(R.drawable.ic_new_like_button_active)
                binding.tvLikeCount.setTextColorRes(R.color.lcwNewBlack)
                binding.ivLike.tag = R.drawable.ic_new_like_button_active

                binding.tvDislikeCount.setTextColorRes(R.color.lcwNewLightGrey)
                binding.ivDislike.setImageResource(R.drawable.ic_new_dislike_button)
                binding.ivDislike.tag = R.drawable.ic_new_dislike_button
            }

            VoteStatusType.DISLIKE -> {
                binding.ivLike.setImageResource(R.drawable.ic_new_like_button)
                binding.ivLike.tag = R.drawable.ic_new_like_button
                binding.tvLikeCount.setTextColorRes(R.color.lcwNewLightGrey)


                binding.tvDislikeCount.setTextColorRes(R.color.lcwNewBlack)
                binding.ivDislike.setImageResource(R.drawable.ic_new_dislike_button_active)
                binding.ivDislike.tag = R.drawable.ic_new_dislike_button_active
            }

            else -> {
                binding.ivLike.setImageResource(R.drawable.ic_new_like_button)
                binding.ivLike.tag = R.drawable.ic_new_like_button
                binding.tvLikeCount.setTextColorRes(R.color.lcwNewLightGrey)


                binding.tvDislikeCount.setTextColorRes(R.color.lcwNewLightGrey)
                binding.ivDislike.setImageResource(R.drawable.ic_new_dislike_button)
                binding.ivDislike.tag = R.drawable.ic_new_dislike_button
            }
        }
    }
}
