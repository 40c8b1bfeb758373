/*
 * Holds everything the product evaluation screen shows as one immutable value: evaluation model,
 * images, customer and brand details, rating and comment text.
 */
package app.checkout.sync

import android.text.Spanned
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

/**
 * As a data class it supports copy() for single-field changes, and isUpdated is false unless a
 * caller sets it.
 */
data class ProductEvaluationUiState(
    val evaluation: EvaluationUiModel,
    val productEvaluationImageList: List<*>,
    val firstName: String,
    val lastName: String,
    val customerHeight: String,
    val customerWeight: String,
    val brandName: String,
    val totalRate: Spanned,
    val productEvaluationTitle: String,
    val averageRatingArgs: Float,
    val totalCommentArgs: String,
    val commentText: String,
    val isUpdated: Boolean = false,
)
