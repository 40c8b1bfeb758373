package shop.tolook

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.checkout.coroutines.RetryAction
import app.shop.model.DsVelneRioRequest
import com.lcw.feature.precheckout.data.service.VelneRioService
import network.error.ErrorMapper
import repository.BaseRepository
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import retrofit2.Response

/**
 * Runs one shop-to-look request and turns the HTTP response into an ApiResult. Kind 0 asks for the
 * combine detail, and any other kind asks for the bundle products.
 */
class VelneRioFetcher(
    private val owner: BaseRepository,
    private val source: VelneRioSource,
    private val shopId: String,
    private val productId: Long,
    private val kind: Int,
) {

    private companion object {
        // Status codes that are answered with a retry action.
        val RETRY_CODES = setOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }

    /**
     * Any Exception thrown while calling or mapping is returned through BaseRepository.fromException, so
     * callers get a result instead of a throw.
     */
    suspend fun fetch(): ApiResult<BaseResponse> {
        val response = try {
            // If service is not a VelneRioService this cast throws, and the catch below turns
            // that into a result.
            val service = source.service as VelneRioService
            when (kind) {
                // Combine detail.
                0 -> service.getCombineDetail(shopId, productId)
                // Shop-to-look bundle products.
                else -> service.getDsBundleVelneRioProducts(
                    DsVelneRioRequest(shopId, productId.toString())
                )
            }
        } catch (e: Exception) {
            return BaseRepository.fromException(e)
        }
        return try {
            mapResponse(response)
        } catch (e: Exception) {
            return BaseRepository.fromException(e)
        }
    }

    private fun mapResponse(response: Response<out BaseResponse>): ApiResult<BaseResponse> {
        return try {
            if (!response.isSuccessful) {
                return ErrorMapper.mapResponseError(response)
            }
            // A successful HTTP status with an empty body still ends as a failure.
            val body = response.body() ?: return ErrorMapper.toFailure(response)
            val status = body.status
            // A body without a status gives a null code, which matches no listed code and ends in
            // a failure with null message and code.
            val code = status?.code
            // 200 succeeds; the listed codes and 2010 carry a retry action; anything else fails.
            when {
                code == 200 -> Success(body)
                // The retry action's number depends on kind: 18 for kind 0, otherwise 20. For 2010
                // it is 19 or 21.
                code in RETRY_CODES -> RetryResult(body, RetryAction(body, if (kind == 0) 18 else 20))
                code == 2010 -> RetryResult(body, RetryAction(body, if (kind == 0) 19 else 21))
                code == 2050 -> {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                }
                else -> {
                    val error = ErrorModel()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                }
            }
        } catch (e: Exception) {
            // The error is rebuilt from the body's status, so both fields stay null when there is
            // no body.
            val error = ErrorModel()
            error.message = response.body()?.status?.message
            error.code = response.body()?.status?.code
            Failure(error)
        }
    }
}
