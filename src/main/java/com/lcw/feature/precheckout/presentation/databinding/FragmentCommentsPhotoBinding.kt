package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.precheckout.commentsphoto.CommentsPhotoBinder
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * View binding of layout/fragment_comments_photo.xml (CommentsPhotoBinder builds it): the toolbar
 * with its counts, the photo pager and arrows, the rating stars, the comment and its size, height
 * and weight.
 */
class FragmentCommentsPhotoBinding(
    private val rootView: LcwConstraintLayout,
    val gpHeight: Group,
    val gpWeight: Group,
    val ivNextPhoto: LcwImageView,
    val ivPreviousPhoto: LcwImageView,
    val ratingStarsLayout: LcwLinearLayout,
    val ivStarFIVE: LcwImageView,
    val ivStarFOUR: LcwImageView,
    val ivStarONE: LcwImageView,
    val ivStarTHREE: LcwImageView,
    val ivStarTWO: LcwImageView,
    val ivToolbarBack: LcwImageView,
    val tvTitle: LcwTextView,
    val tvCommentDate: LcwTextView,
    val tvCommentDescription: LcwTextView,
    val tvHeightCm: LcwTextView,
    val tvHeightMeasurement: LcwTextView,
    val tvHeightMeasurementTitle: LcwTextView,
    val tvSize: LcwTextView,
    val tvSizeTitle: LcwTextView,
    val tvToolbarCount: LcwTextView,
    val tvToolbarFirstCount: LcwTextView,
    val tvVotedCustomer: LcwTextView,
    val tvWeight: LcwTextView,
    val tvWeightKg: LcwTextView,
    val tvWeightTitle: LcwTextView,
    val vpPhoto: ViewPager2,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names CommentsPhotoFragment and ImageInfoRenderer read them by.
    val viewPager: ViewPager2 get() = vpPhoto
    val titleText: LcwTextView get() = tvTitle
    val previousButton: LcwImageView get() = ivPreviousPhoto
    val nextButton: LcwImageView get() = ivNextPhoto
    val sizeLabelText: LcwTextView get() = tvSizeTitle
    val heightLabelText: LcwTextView get() = tvHeightMeasurementTitle
    val weightLabelText: LcwTextView get() = tvWeightTitle
    val sizeText: LcwTextView get() = tvSize
    val heightText: LcwTextView get() = tvHeightMeasurement
    val heightUnitText: LcwTextView get() = tvHeightCm
    val weightText: LcwTextView get() = tvWeight
    val weightUnitText: LcwTextView get() = tvWeightKg
    val heightLayout: Group get() = gpHeight
    val weightLayout: Group get() = gpWeight
    val ratingLayout: LcwLinearLayout get() = ratingStarsLayout
    val firstStarImage: LcwImageView get() = ivStarONE
    val secondStarImage: LcwImageView get() = ivStarTWO
    val thirdStarImage: LcwImageView get() = ivStarTHREE
    val fourthStarImage: LcwImageView get() = ivStarFOUR
    val fifthStarImage: LcwImageView get() = ivStarFIVE
    val commentDateText: LcwTextView get() = tvCommentDate
    val commentText: LcwTextView get() = tvCommentDescription
    val userNameText: LcwTextView get() = tvVotedCustomer
    val totalImageCountText: LcwTextView get() = tvToolbarCount
    val loadMoreButton: LcwTextView get() = ViewCompat.requireViewById(rootView, R.id.loadMoreButton)

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCommentsPhotoBinding = CommentsPhotoBinder(view)
    }
}
