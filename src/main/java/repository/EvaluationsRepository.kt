package repository

import api.SuccessResult
import api.responseResult
import app.product.mapping.CommentSummaryMapper
import app.review.CommentSummaryResponseDto
import app.review.SearchCommentSummaryRequestDto
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import javax.inject.Inject

/**
 * The customer's evaluations' source that the evaluations screen's view model holds: the summary of
 * the customer's evaluations (the products waiting for one and the published ones, with their counts).
 */
class EvaluationsRepository @Inject constructor(
    val evaluationService: EvaluationService,
    private val commentSummaryMapper: CommentSummaryMapper,
) {
    /** The summary of customer [customerId]'s evaluations; null when the request fails. */
    suspend fun getCommentSummary(customerId: Long): CommentSummaryUiModel? =
        (responseResult(
            "evaluation summary request",
            { body: CommentSummaryResponseDto -> commentSummaryMapper.toCommentSummaryUiModel(body) },
        ) {
            evaluationService.getSearchCommentSummary("", SearchCommentSummaryRequestDto(customerId = customerId))
        } as? SuccessResult)?.args as CommentSummaryUiModel?
}
