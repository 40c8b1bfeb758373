/*
 * Holds stateless helpers that run one repository or service call and turn its outcome into an
 * ApiResult for callers. loadSummary wraps the summary call in a Flow and stores the summary in
 * the loader's state before emitting. fetchSummary and completeReturn run their repository calls
 * on the IO dispatcher, convert DTO data to UI models, and pass Failure and Idle through
 * unchanged. submit builds a CommentSummaryRequest, calls the service, and maps the HTTP response
 * and the body's status code to Success, SuccessWithMessage or Failure; exceptions are handed to
 * ErrorMapper.
 */
package app.collect

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.CompleteReturnUiModel
import com.lcw.feature.product.data.service.EvaluationService
import dto.CommentSummaryDto
import error.ErrorBody
import evaluation.EvaluationApiClient
import failure.ErrorMapper
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import app.amount.mapping.UiModelMapper
import model.SummaryUiModel
import network.ResponseErrors
import notice.ResponseMessage
import repository.EvaluationRepository
import request.CommentSummaryRequest
import result.ApiResult
import result.Failure
import result.Idle
import result.Success
import result.SuccessWithMessage
import returnmodel.CompleteReturnDto
import returnrepository.ReturnRepository
import summary.CommentSummaryResponse
import text.StringFormatter

object EvaluationSubmitContinuation {

    /**
     * Returns a cold flow, so nothing runs until it is collected, and each collection makes a new
     * repository call. The repository's own dispatcher is used here rather than Dispatchers.IO.
     */
    fun loadSummary(
        loader: CommentSummaryLoader,
        label: String,
        text: String?,
        keyword: String?,
        sellerCode: String?,
        reason: String?,
        isEnabled: Boolean?,
        isAvailable: Boolean?,
        isSelected: Boolean?,
        comment: String?,
        payload: String?,
        orderId: Long?
    ): Flow<ApiResult> = flow {
        val repository = loader.repository
        val result = withContext(repository.dispatcher) {
            repository.getCommentSummary(
                label, text, keyword, sellerCode, reason,
                isEnabled, isAvailable, isSelected, comment, payload, orderId
            )
        }
        // Success data must be a SummaryUiModel, or the cast throws inside the flow. The state is
        // updated before the emit, so a collector that receives Success already sees the new
        // summary in summaryState.
        if (result is Success) {
            loader.summaryState.update((result.data as SummaryUiModel).summary)
        }
        emit(result)
    }

    suspend fun fetchSummary(
        repository: EvaluationRepository,
        label: String,
        text: String?,
        keyword: String?,
        sellerCode: String?,
        reason: String?,
        isEnabled: Boolean?,
        isAvailable: Boolean?,
        isSelected: Boolean?,
        count: Int?,
        isChecked: Boolean?,
        comment: String?,
        orderId: Long?,
        payload: String?
    ): ApiResult {
        val result = withContext(Dispatchers.IO) {
            repository.fetchCommentSummary(
                label, text, keyword, sellerCode, reason,
                isEnabled, isAvailable, isSelected, count, isChecked, comment, orderId, payload
            )
        }
        // repository.mapper must be a UiModelMapper. This cast runs for every result, including
        // Failure and Idle.
        val mapper = repository.mapper as UiModelMapper
        // With no else branch, these four cases cover every ApiResult. Only the data of the two
        // success cases is converted, and the SuccessWithMessage message is kept as it is.
        return when (result) {
            is Success -> Success(mapper.toSummaryUiModel(result.data as CommentSummaryDto))
            is SuccessWithMessage -> SuccessWithMessage(
                mapper.toSummaryUiModel(result.data as CommentSummaryDto),
                result.message
            )
            is Failure, is Idle -> result
        }
    }

    suspend fun completeReturn(
        returnRepository: ReturnRepository,
        items: List<Any?>?,
        orderId: Long?,
        label: String,
        note: String?,
        firstId: Long?,
        secondId: Long?,
        thirdId: Long?,
        title: String?,
        fourthId: Long?,
        description: String?,
        detail: String?,
        fifthId: Long?,
        extra: String?
    ): ApiResult {
        val result = withContext(Dispatchers.IO) {
            returnRepository.completeReturn(
                items, orderId, label, note, firstId, secondId, thirdId,
                title, fourthId, description, detail, fifthId, extra
            )
        }
        // Conversion goes through the UiModelMapper object directly, not through a mapper taken
        // from the repository. The data of both success kinds must be a CompleteReturnDto.
        return when (result) {
            is Success -> {
                val model: CompleteReturnUiModel =
                    UiModelMapper.toCompleteReturnUiModel(result.data as CompleteReturnDto)
                Success(model)
            }
            is SuccessWithMessage -> {
                val model: CompleteReturnUiModel =
                    UiModelMapper.toCompleteReturnUiModel(result.data as CompleteReturnDto)
                SuccessWithMessage(model, result.message)
            }
            is Failure, is Idle -> result
        }
    }

    suspend fun submit(
        apiClient: EvaluationApiClient,
        isEnabled: Boolean?,
        imageId: Long?,
        engineId: Int?,
        sort: Int?,
        onlyWithPhoto: Boolean?,
        isEcomRatingIncluded: Boolean?,
        ecomIsRatedList: List<Int>?,
        emblemAndGroupQnoMap: Map<String, List<String>>?,
        openBuy: Boolean?,
        articleNo: Long?,
        articleScheme: String,
        shardMode: Boolean?
    ): ApiResult {
        // The outer try catches errors from building the request, encoding it and calling the
        // service, and ErrorMapper turns them into the result.
        try {
            // imageId is sent only when isEnabled is exactly true, as its string form. For
            // example, 42 gives "42", and a null imageId gives "null". When isEnabled is false or
            // null, that field is null.
            val request = if (isEnabled == true) {
                CommentSummaryRequest(
                    engineId,
                    sort,
                    onlyWithPhoto,
                    isEcomRatingIncluded,
                    imageId.toString(),
                    ecomIsRatedList,
                    emblemAndGroupQnoMap,
                    openBuy,
                    articleNo,
                    articleScheme,
                    shardMode
                )
            } else {
                CommentSummaryRequest(
                    engineId,
                    sort,
                    onlyWithPhoto,
                    isEcomRatingIncluded,
                    null,
                    ecomIsRatedList,
                    emblemAndGroupQnoMap,
                    openBuy,
                    articleNo,
                    articleScheme,
                    shardMode
                )
            }
            val service: EvaluationService = apiClient.serviceProvider.get()
            val cipher = apiClient.cipher
            val requestJson = apiClient.json.encodeToString(CommentSummaryRequest.serializer(), request)
            var encodedExclude = ""
            runCatching { cipher.encrypt(cipher.json.encodeToString(String.serializer(), requestJson)) }
            runCatching { URLEncoder.encode("", "UTF-8") }.onSuccess { encodedExclude = it }
            val response = service.getSearchCommentSummary(StringFormatter.format(encodedExclude), request)
            // Errors thrown while reading the response are caught by the inner catch, which builds
            // a Failure from the body's status instead of going to ErrorMapper.
            return try {
                // A non-successful HTTP response returns before the body is read.
                if (!response.isSuccessful) {
                    return ResponseErrors.fromErrorResponse(response)
                }
                // A null body gives the empty-body error result.
                val body = response.body() as CommentSummaryResponse?
                    ?: return ResponseErrors.fromEmptyBody(response)
                val status = body.status
                val statusCode = status?.code
                // The branch is chosen by the status code in the body, not by the HTTP code. If
                // status is null, no branch matches, and the fallthrough Failure has a null
                // message and code.
                when (statusCode) {
                    200 -> return Success(body)
                    // Codes answered with the body and a message of kind 4
                    2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055,
                    2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                        return SuccessWithMessage(body, ResponseMessage(body, 4))
                    // 2010 keeps the body as success data but uses message kind 5 instead of 4.
                    2010 -> return SuccessWithMessage(body, ResponseMessage(body, 5))
                    // 2050 produces the same Failure as the fallthrough below.
                    2050 -> {
                        val errorBody = ErrorBody()
                        errorBody.message = status?.message
                        errorBody.code = status?.code
                        return Failure(errorBody)
                    }
                }
                // Any other code, for example 2011, becomes a Failure that carries the status
                // message and code.
                val errorBody = ErrorBody()
                errorBody.message = status?.message
                errorBody.code = status?.code
                Failure(errorBody)
            } catch (e: Exception) {
                val errorBody = ErrorBody()
                // response.body() is read again here. If it is not a CommentSummaryResponse, the
                // cast throws inside this catch, and the outer catch hands that exception to
                // ErrorMapper.
                errorBody.message = (response.body() as CommentSummaryResponse?)?.status?.message
                errorBody.code = (response.body() as CommentSummaryResponse?)?.status?.code
                Failure(errorBody)
            }
        } catch (e: Exception) {
            return ErrorMapper.fromException(e)
        }
    }
}
