/*
 * Bundles a clicked evaluation with its list position as an AddressRepository value.
 */
package app.functions

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel

internal data class OnWaitingForEvaluationClick(
    val evaluation: EvaluationUiModel,
    val position: Int
) : AddressRepository
