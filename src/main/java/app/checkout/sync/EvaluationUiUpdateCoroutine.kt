/*
 * Renders a ProductEvaluationUiState into the fragment's views and fills its static labels from a
 * TranslationsViewState. The state's evaluation supplies the comment, scores, size and shipment
 * date, while the state itself adds the name, photos, body measures and product texts. Each call
 * resets every bound view from the given state, so it can run again on every new state.
 */
package app.checkout.sync

import android.view.View
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.belrator.android.R
import dates.formatDisplayDate
import dates.reformatDate
import app.image6.loadImage
import spans.applyLinkSpan
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

internal suspend fun ProductEvaluationFragment.evaluationUiUpdateCoroutine(state: ProductEvaluationUiState) {
    val evaluation = state.evaluation

    val enrichedEvaluation = evaluation

    val rating = state.averageRatingArgs
    val firstName = state.firstName
    val lastName = state.lastName
    val showName = enrichedEvaluation.isUserNameShow
    val photos = state.productEvaluationImageList

    val name = enrichedEvaluation.optionName
    val date = enrichedEvaluation.shipmentDate
    val score = enrichedEvaluation.averageStarScore
    val starScore = enrichedEvaluation.starScore
    val selectedSize = enrichedEvaluation.size
    val dealWithSize = enrichedEvaluation.isOptionDealWithBodySize
    val height = state.customerHeight
    val weight = state.customerWeight

    updateSwitchAndMaskedText(
        showName,
        firstName,
        lastName
    )

    // The cast is unchecked, and nothing is submitted when uploadCallback is null.
    @Suppress("UNCHECKED_CAST")
    binding.photoUploadView.uploadCallback?.submitList(photos as List<ProductEvaluationImageUiModel>)

    with(binding) {
        // The submit button turns blue and clickable only after at least one star is chosen
        // (starScore > 0); otherwise it is grey and not clickable.
        when {
            (starScore > 0) -> {
                submitButton.setBackgroundResource(R.drawable.bg_button_lcw_blue_black)
                submitButton.isClickable = true
            }

            else -> {
                submitButton.setBackgroundResource(R.drawable.bg_button_lcw_grey)
                submitButton.isClickable = false
            }
        }
        updateSwitchAndMaskedText(
            enrichedEvaluation.isUserNameShow,
            firstName,
            lastName
        )
        // The icon and the spoken on/off text follow isShowProductSize.
        if (enrichedEvaluation.isShowProductSize) {
            binding.deleteImage.setImageResource(R.drawable.ic_switch_on_blue)
            binding.deleteImage.contentDescription =
                stringResourceManager.getString(R.string.accessibilitySwitchButtonOn)
        } else {
            binding.deleteImage.setImageResource(R.drawable.ic_switch_off_blue)
            binding.deleteImage.contentDescription =
                stringResourceManager.getString(R.string.accessibilitySwitchButtonOff)
        }
        photoImage.loadImage(enrichedEvaluation.optionImgUrl)
        helpText.text = enrichedEvaluation.optionName
        // The evaluation's own average is used when it is nonzero; otherwise the rating passed in
        // through the state is used.
        val decimalScore = if (score != 0.0f) {
            score.toDouble()
        } else {
            rating
                .toDouble()
        }
        // BigDecimal(double) keeps the exact binary value, so 4.25f becomes 4.3, but 4.35f (stored
        // as 4.3499999…) becomes 4.3.
        val currentRating = BigDecimal(decimalScore).setScale(1, RoundingMode.HALF_UP)
        val ratingScore = currentRating.toString()
        when {
            // INVISIBLE keeps the row's space in the layout; the row is hidden only when both
            // sources are zero.
            score == 0.0f && rating == 0.0f -> reviewRow.visibility = View.INVISIBLE

            else -> {
                ratingBar.rating = when {
                    score != 0.0f -> score
                    else -> rating
                }
                // Falls back to totalCommentArgs when totalRate is empty.
                counterText.text = state.totalRate.ifEmpty { state.totalCommentArgs }
                errorText.text = ratingScore
                reviewRow.visibility = View.VISIBLE
            }
        }
        // The spoken rating is set even while the row is hidden.
        reviewRow.contentDescription = ratingScore +
            (stringResourceManager.getString(R.string.accessibilityStarCount) + "")
        priceText.visibility = when {
            date.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        shippingText.text = date.formatDisplayDate()
        // Text is replaced only when it differs, and the caret is then moved to the end, so a
        // state that echoes the typed text leaves the cursor where it is.
        if (firstInput.text.toString() != enrichedEvaluation.commentText) {
            firstInput.setText(enrichedEvaluation.commentText)
            firstInput.setSelection(firstInput.length())
        }
        val maxValue = 350
        val leftChar = maxValue - enrichedEvaluation.commentText.length
        // Shows the comment length and the characters left out of 350; a 50-character comment
        // gives "50/300".
        colorText.text = "${enrichedEvaluation.commentText.length}/$leftChar"
        titleText.visibility = when {
            dealWithSize -> View.VISIBLE
            else -> View.GONE
        }
        heightInput.visibility = when {
            dealWithSize -> View.VISIBLE
            else -> View.GONE
        }
        weightInput.visibility = when {
            dealWithSize -> View.VISIBLE
            else -> View.GONE
        }
        // Height and weight are written even when their inputs are hidden.
        heightInput.setText(height)
        weightInput.setText(weight)
        reviewText.text = enrichedEvaluation.size
        // The size row appears only when a size is selected.
        ratingGroup.visibility = when {
            selectedSize.isNotEmpty() -> View.VISIBLE
            else -> View.GONE
        }
        secondRatingBar.rating = starScore.toFloat()
        brandText.text = state.brandName
        nameText.text = state.productEvaluationTitle
        nameText.contentDescription =
            state.productEvaluationTitle
        brandText.contentDescription =
            state.brandName
        helpText.contentDescription = name
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Shipment date arrives as yyyy-MM-dd and is read out as dd/MM/yyyy
        shippingText.contentDescription =
            date.reformatDate(
                format,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            )
        heightInput.contentDescription =
            (stringResourceManager.getString(R.string.accessibilityHeightButton) + "")
        weightInput.contentDescription =
            (stringResourceManager.getString(R.string.accessibilityWeightButton) + "")
    }
}

/**
 * Copies the translated labels onto their views. It turns countText into text with a link, and a
 * tap on the link hands the tapped position to onPolicyLinkClicked.
 */
internal suspend fun ProductEvaluationFragment.translationsUpdateCoroutine(translationsViewState: TranslationsViewState) {
    with(binding) {
        val log = translationsViewState
        firstInput.hint = log.hintForEvaluation
        footerText.text = log.ratingTitle
        sellerText.text = log.galbeVel
        stockText.text = log.makeComment
        dateText.text = log.addPhoto
        subtitleText.text = log.photoInfo
        showNameText.text = log.showMyNameOnComments
        emptyText.text = log.showMySizeComments
        submitButton.text = log.evaluate
        titleText.text = log.heightWeight
        priceText.text = log.deliveryDate
        val text = log.customerLightningText
        val text2 = log.illuminationText
        applyLinkSpan(
            countText,
            SpannableTextUiModel(
                text,
                text2,
                R.color.lcwNewBlack
            )
        ) { _, pos ->
            onPolicyLinkClicked(pos)
        }
    }
}
