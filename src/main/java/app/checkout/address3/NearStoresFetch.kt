/*
 * Asks the service for stores near a coordinate, passes both optional filters as given, and
 * returns the raw BaseResponse wrapped in an ApiResult. fetch makes the call and hands the reply
 * to its own handleResponse, which sorts it by HTTP success and then by body status code.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.address.NearStoresRequest
import network.error.ErrorMapper
import retrofit2.Response

/**
 * Near-stores fetch (raw [BaseResponse]).
 */
internal class NearStoresFetch(
    private val dependencies: CheckoutDependencies,
    private val latitude: Double,
    private val longitude: Double,
    private val openCaseFilter: Boolean?,
    private val businessTypeFilter: Boolean?,
) {
    suspend fun fetch(): ApiResult<BaseResponse> = try {
        val response = dependencies.service.get().getNearStores(
            NearStoresRequest(latitude, longitude, openCaseFilter, businessTypeFilter),
        )
        // Retry codes attach AddressRetryActions built with 4, and code 2010 attaches them built
        // with 5.
        response.handleResponse(
            retryResult = { ApiResult.RetryResult(it, AddressRetryActions(it, 4)) },
            status2010Result = { ApiResult.RetryResult(it, AddressRetryActions(it, 5)) },
        )
    } catch (exception: Exception) {
        // Covers exceptions thrown by service.get() or by the network call itself.
        exception.reportUnexpected()
    }

    private fun Response<BaseResponse>.handleResponse(
        retryResult: (BaseResponse) -> ApiResult<BaseResponse>,
        status2010Result: (BaseResponse) -> ApiResult<BaseResponse>,
    ): ApiResult<BaseResponse> = try {
        // Code 2010 is not in the retry list, so its branch after the list check is still reached,
        // and a null status code falls through to the Failure branch.
        if (!isSuccessful) ErrorMapper.mapResponseError(this)
        else body()?.let { baseResponse ->
            when (baseResponse.status?.code) {
                200 -> ApiResult.Success(baseResponse)
                in RETRY_STATUS_CODES -> retryResult(baseResponse)
                2010 -> status2010Result(baseResponse)
                else -> ApiResult.Failure(baseResponse.status.toErrorModel())
            }
        } ?: ErrorMapper.toFailure(this)
    } catch (exception: Exception) {
        ApiResult.Failure(body()?.status.toErrorModel())
    }

    private fun ResponseStatus?.toErrorModel(): ErrorModel = ErrorModel().apply {
        this.message = this@toErrorModel?.message
        this.code = this@toErrorModel?.code
    }

    private companion object {
        /**
         * Holds the same seventeen codes as the list in CustomerRequestTask, but as a separate
         * copy, so editing one list leaves the other unchanged.
         */
        val RETRY_STATUS_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }
}
