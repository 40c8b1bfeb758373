/*
 * Holds the evaluations the fragment submits to its waiting-evaluation list adapter.
 */
package evaluation2

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

data class ProductEvaluationSuccessUiState(
    val waitingEvaluationList: List<EvaluationUiModel>,
)
