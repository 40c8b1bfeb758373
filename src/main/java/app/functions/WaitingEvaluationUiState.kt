/*
 * Holds the waiting-evaluation screen's state: the evaluation list the view model loads, the
 * slider products updated on favourite toggles, and a swipe flag.
 */
package app.functions

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel

data class WaitingEvaluationUiState(
    val evaluationList: List<EvaluationUiModel> = emptyList(),
    val sliderProductsUiModel: SliderProductsUiModel = SliderProductsUiModel(),
    val isSwipeAnimationShown: Boolean = false,
)
