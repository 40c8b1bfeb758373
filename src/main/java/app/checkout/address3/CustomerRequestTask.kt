/*
 * Sends customer requests and turns each reply into an ApiResult. deleteComment and
 * removeCustomerPurchase call the service directly and share handleResponse, which checks HTTP
 * success and then the status code in the body, each passing its own retry actions.
 * fetchStoreStocks instead hands the work to StoreStockFetcher on the IO dispatcher. The class
 * keeps no state.
 */
package app.checkout.address3

import app.network.ErrorModel
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.precheckout.norbevel.RemoveNorbeVelRequest
import app.share.StoreStockFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import precheckout.PurchaseRetryActions
import retrofit2.Response

/**
 * Customer request helpers: comment deletion, store-stock lookup and
 * customer-purchased removal. Responses are mapped to an `ApiResult`
 * by their status code.
 */
class CustomerRequestTask {

    suspend fun deleteComment(deps: CommentCommandDeps, productCode: Long, commentId: Long): ApiResult<Any> = try {
        val response: Response<BaseResponse> =
            deps.service.deleteComment(DeleteCommentRequest(productCode, commentId))
        // Body codes in RETRY_STATUS_CODES get actions built with 18, and code 2010 gets actions
        // built with 19.
        response.handleResponse(
            retryResult = { ApiResult.RetryResult(it, CommandRetryActions(it, 18)) },
            status2010Result = { ApiResult.RetryResult(it, CommandRetryActions(it, 19)) },
        )
    } catch (exception: Exception) {
        // Reached by exceptions from the service call, because errors inside handleResponse are
        // already turned into a Failure there.
        exception.reportUnexpected()
    }

    /**
     * Runs [StoreStockFetcher] on [Dispatchers.IO], then maps the data of a
     * success or retry result through the mapper; failures pass through unchanged.
     */
    suspend fun fetchStoreStocks(
        deps: VelneRioLoadDeps,
        productCode: Long,
        date: ArrayList<StoreOpeningDate?>,
        optionData: Long,
    ): ApiResult<Any> {
        // There is no try block here, so an exception from the fetcher reaches the caller.
        val result = withContext(Dispatchers.IO) {
            StoreStockFetcher(deps, productCode, date, optionData).invoke()
        }
        return result.mapApiResult { response -> deps.mapper.toStoreStocksUiModels(response) }
    }

    suspend fun removeCustomerPurchase(
        deps: VelneRioLoadDeps,
        productCode: Long,
        optionData: Long,
    ): ApiResult<Any> = try {
        val response: Response<BaseResponse> = deps.serviceProvider.get()
            .removeCustomerPurchase(RemoveNorbeVelRequest(productCode, optionData))
        response.handleResponse(
            retryResult = { ApiResult.RetryResult(it, PurchaseRetryActions(it, 22)) },
            status2010Result = { ApiResult.RetryResult(it, PurchaseRetryActions(it, 23)) },
        )
    } catch (exception: Exception) {
        exception.reportUnexpected()
    }

    /**
     * A non-2xx reply goes to ErrorMapper and a null body goes to ErrorMapper.toFailure; otherwise
     * the body code decides. For example, code 2044 yields retryResult, code 500 yields a Failure
     * carrying 500 and its message, and a missing status yields a Failure with null code and
     * message.
     */
    private fun Response<BaseResponse>.handleResponse(
        retryResult: (BaseResponse) -> ApiResult<Any>,
        status2010Result: (BaseResponse) -> ApiResult<Any>,
    ): ApiResult<Any> = try {
        if (!isSuccessful) {
            ErrorMapper.mapResponseError(this)
        } else {
            body()
                ?.let { baseResponse ->
                    when (baseResponse.status?.code) {
                        200 -> ApiResult.Success(baseResponse)
                        in RETRY_STATUS_CODES -> retryResult(baseResponse)
                        2010 -> status2010Result(baseResponse)
                        else -> ApiResult.Failure(baseResponse.status.toErrorModel())
                    }
                }
                ?: ErrorMapper.toFailure(this)
        }
    } catch (exception: Exception) {
        // If a branch or a retry lambda throws, the body status is read again, or null if there is
        // no body, to build a plain Failure.
        ApiResult.Failure(body()?.status.toErrorModel())
    }

    private fun ResponseStatus?.toErrorModel(): ErrorModel = ErrorModel().apply {
        code = this@toErrorModel?.code
        message = this@toErrorModel?.message
    }

    private companion object {
        /** Status codes answered with a retry result. */
        val RETRY_STATUS_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }
}
