package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.auth.evaluations.components.photoUpload.PhotoUploadComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRatingBar
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_product_evaluation.xml: the rating, comment, photo upload and
 * the show-name/show-size switches that ProductEvaluationFragment and RatingChangeListener read,
 * and the comment's length counter that its text watcher writes.
 */
class FragmentProductEvaluationBinding(
    private val rootView: LcwConstraintLayout,
    val closeButton: LcwImageView,
    val ratingBar: LcwRatingBar,
    val commentInput: LcwEditText,
    val tvCounter: LcwTextView,
    val photoUploadView: PhotoUploadComponentView,
    val showNameSwitch: LcwImageView,
    val showSizeSwitch: LcwImageView,
    val customerNameText: LcwTextView,
    val clarificationText: LcwTextView,
    val evaluateButton: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The comment field under the name the comment's text watcher (MultiTargetTextWatcher kind 13) reads it by. */
    val etComment: LcwEditText get() = commentInput

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentProductEvaluationBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.closeButton),
            view.requiredView(R.id.ratingBar),
            view.requiredView(R.id.commentInput),
            view.requiredView(R.id.tvCounter),
            view.requiredView(R.id.photoUploadView),
            view.requiredView(R.id.showNameSwitch),
            view.requiredView(R.id.showSizeSwitch),
            view.requiredView(R.id.customerNameText),
            view.requiredView(R.id.clarificationText),
            view.requiredView(R.id.evaluateButton),
        )
    }
}
