/*
 * UI event naming the image to drop from the photo list.
 */
package app.checkout.sync

import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel

data class OnRemoveImageClick(val productEvaluationImageUiModel: ProductEvaluationImageUiModel) : UiEvent
