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
 * the comment's length counter that its text watcher writes, and the product, its ratings, the
 * delivery date, the height and weight and the texts that the state's renderers write.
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
    val photoImage: LcwImageView,
    val reviewRow: android.widget.LinearLayout,
    val heightInput: LcwEditText,
    val weightInput: LcwEditText,
    val ratingGroup: android.widget.LinearLayout,
    val secondRatingBar: LcwRatingBar,
    val helpText: LcwTextView,
    val counterText: LcwTextView,
    val errorText: LcwTextView,
    val priceText: LcwTextView,
    val shippingText: LcwTextView,
    val titleText: LcwTextView,
    val reviewText: LcwTextView,
    val brandText: LcwTextView,
    val nameText: LcwTextView,
    val footerText: LcwTextView,
    val sellerText: LcwTextView,
    val stockText: LcwTextView,
    val dateText: LcwTextView,
    val subtitleText: LcwTextView,
    val showNameText: LcwTextView,
    val emptyText: LcwTextView,
    val countText: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    /** The comment field under the name the comment's text watcher (MultiTargetTextWatcher kind 13) reads it by. */
    val etComment: LcwEditText get() = commentInput

    /** The evaluate button, comment field, its counter and the show-size switch under the names the state's renderer (evaluationUiUpdateCoroutine) reads. */
    val submitButton: LcwTextView get() = evaluateButton
    val firstInput: LcwEditText get() = commentInput
    val colorText: LcwTextView get() = tvCounter
    val deleteImage: LcwImageView get() = showSizeSwitch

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
            view.requiredView(R.id.photoImage),
            view.requiredView(R.id.reviewRow),
            view.requiredView(R.id.heightInput),
            view.requiredView(R.id.weightInput),
            view.requiredView(R.id.ratingGroup),
            view.requiredView(R.id.secondRatingBar),
            view.requiredView(R.id.helpText),
            view.requiredView(R.id.counterText),
            view.requiredView(R.id.errorText),
            view.requiredView(R.id.priceText),
            view.requiredView(R.id.shippingText),
            view.requiredView(R.id.titleText),
            view.requiredView(R.id.reviewText),
            view.requiredView(R.id.brandText),
            view.requiredView(R.id.nameText),
            view.requiredView(R.id.footerText),
            view.requiredView(R.id.sellerText),
            view.requiredView(R.id.stockText),
            view.requiredView(R.id.dateText),
            view.requiredView(R.id.subtitleText),
            view.requiredView(R.id.showNameText),
            view.requiredView(R.id.emptyText),
            view.requiredView(R.id.countText),
        )
    }
}
