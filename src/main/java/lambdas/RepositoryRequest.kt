package lambdas

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.precheckout.barcode.BarcodeRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import product.data.dto.VoteRequestDto
import products.ProductListWarning
import products.ProductRepository
import repository.BaseRepository
import result.ApiFailure
import result.ApiResult
import result.RetryResult
import result.Success
import retrofit2.Response

/**
 * The product repository's calls that MultiActionSuspendLambda runs on the IO dispatcher: kind 4
 * looks up the product of barcode [second] (case 1), kind 5 sends vote [second] for comment
 * [first] (case 2). The answer's status code picks the result, as the repository's other calls
 * map it; a call that throws is handed to [errorHandler].
 */
class RepositoryRequest(
    private val repository: ProductRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") errorHandler: BaseRepository,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<*> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        val response: Response<out BaseResponse> = try {
            if (kind == 4) {
                repository.searchServiceProvider.get().barcodeSearch(BarcodeRequest(second as String?))
            } else {
                repository.productDetailServiceProvider.get().setVote(VoteRequestDto(first as Long?, second as Int?))
            }
        } catch (e: Exception) {
            return BaseRepository.handleException(e)
        }
        return mapResponse(response)
    }

    private fun mapResponse(response: Response<out BaseResponse>): ApiResult<*> {
        if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
        val body = response.body() ?: return ErrorMapper.toFailure(response)
        val status = body.status
        return when (status?.code) {
            200 -> Success(body)
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                RetryResult(body, ProductListWarning(body, 14))
            2010 -> RetryResult(body, ProductListWarning(body, 15))
            else -> ApiFailure(ErrorModel().apply {
                message = status?.message
                code = status?.code
            })
        }
    }
}
