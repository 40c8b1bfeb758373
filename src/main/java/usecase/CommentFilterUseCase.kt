package usecase

import app.comment.filter2.CommentFilterMapper
import app.product.mapping.CommentSummaryMapper
import app.review.SearchCommentSummaryRequestDto
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The comments' filter screen's load: the comment summary of a product option with the filters the
 * comments screen left selected, as the filter list shows it (the same load for a signed-in customer
 * and a guest).
 */
class CommentFilterUseCase @Inject constructor(
    private val evaluationService: EvaluationService,
    private val commentSummaryMapper: CommentSummaryMapper,
) {
    operator fun invoke(
        optionId: String,
        isLoggedIn: Boolean,
        storedFilters: List<CommentExpandableFilterUiModel>,
    ): Flow<CommentSummaryUiModel> = flow {
        val request = SearchCommentSummaryRequestDto(
            optionId = optionId,
            searchFields = CommentFilterMapper.buildSelectedOptionMaps(storedFilters),
        )
        val response = evaluationService.getSearchCommentSummary(optionId, request)
        emit(commentSummaryMapper.toCommentSummaryUiModel(response.body()))
    }
}
