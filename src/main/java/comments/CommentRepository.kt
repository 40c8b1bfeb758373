package comments

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.product.mapping.CommentSummaryMapper
import app.review.SearchCommentSummaryRequestDto
import comment.DeleteCommentRequest
import com.lcw.feature.checkout.data.service.CommentService
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.precheckout.presentation.commentsummary.commentfilter.model.FilterNavigationUiModel
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import product.data.dto.VoteRequestDto
import retrofit2.Response
import app.mapper2.ModelMapper
import app.review.InsertUpdateCommentRequest
import com.lcw.feature.product.domain.model.commentSummary.InsertUpdateCommentResponseUiModel
import result.FormResult
import result.LoadingMode

/**
 * The comment summary screen's calls: a product's comments with the filter screen's choices, and
 * a customer's vote on a comment; the evaluations tab's: its comments and deleting one. Each answers one result of a load (SuccessResult with the
 * answer, or Failure).
 */
class CommentRepository @Inject constructor(
    private val evaluationService: EvaluationService,
    private val productDetailService: ProductDetailService,
    private val commentSummaryMapper: CommentSummaryMapper,
    private val commentService: CommentService,
) {

    /**
     * The first [size] comments of product option [productId], filtered as [filterNavigationUiModel]
     * says (none: all of them), in the order of [sortFields] (a field and asc or desc; none: the server's),
     * searched for [searchText] and, when given, by [searchParams] as one more search field.
     */
    fun getProductComments(
        productId: Long?,
        filterNavigationUiModel: FilterNavigationUiModel? = null,
        sortFields: Map<String, String>? = null,
        size: Int? = null,
        searchText: String? = null,
        searchParams: Map<String, String>? = null,
    ): Flow<ApiResult> = call(
        {
            evaluationService.getSearchCommentSummary(
                productId.toString(),
                SearchCommentSummaryRequestDto(
                    size = size,
                    sortFields = sortFields,
                    optionId = productId?.toString(),
                    searchFields = searchParams?.let { filterNavigationUiModel?.searchFieldsList.orEmpty() + listOf(it) }
                        ?: filterNavigationUiModel?.searchFieldsList,
                    onlyExistPictureComment = filterNavigationUiModel?.onlyPhotoComments,
                    commentText = searchText,
                    hasCommentText = filterNavigationUiModel?.onlyTextComments,
                ),
            )
        },
    ) { commentSummaryMapper.toCommentSummaryUiModel(it) }

    /** The customer's [vote] on comment [commentId]: the request's value is 1 for a like, 2 for a dislike. */
    fun likeDislike(commentId: Long, vote: VoteStatusType): Flow<ApiResult> = call(
        { productDetailService.setVote(VoteRequestDto(commentId, vote.ordinal)) },
    ) { it }

    /** Deletes the customer [customerId]'s comment [commentId] (the evaluations tab's delete dialog). */
    fun deleteComment(commentId: Long, customerId: Long): Flow<ApiResult> = call(
        { commentService.deleteComment(DeleteCommentRequest(commentId = commentId, customerId = customerId)) },
    ) { it }

    /** The comments that [searchFields] find (each a field and its value), as the evaluations tab lists them. */
    @Suppress("UNCHECKED_CAST")
    fun getComments(searchFields: List<*>): Flow<ApiResult> = call(
        {
            evaluationService.getSearchCommentSummary(
                "",
                SearchCommentSummaryRequestDto(searchFields = searchFields as List<Map<String, String>>),
            )
        },
    ) { commentSummaryMapper.toCommentSummaryUiModel(it) }

    /**
     * Writes or changes the customer's evaluation [request] (the product evaluation screen's
     * evaluate button); an answer whose status is not 200 fails with the server's message.
     */
    suspend fun insertUpdateComment(request: InsertUpdateCommentRequest): ApiResult {
        val result = responseResult("comment request", { ModelMapper.toCommentResponse(it) }) { evaluationService.insertUpdate(request) }
        val answer = (result as? SuccessResult)?.args as? InsertUpdateCommentResponseUiModel ?: return result
        return if (answer.code == 200) result
        else Failure(LoadingMode.Content, IllegalStateException(answer.message), listOf(FormResult(answer.code.toString(), answer.message)))
    }

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        emit(responseResult("comment request", answer, request))
    }

}
