/*
 * Sends one sale order update built from the constructor values and turns the reply into an
 * ApiResult that holds an order detail. run moves to the IO dispatcher for updateSaleOrder, then
 * maps the body through repository.mapper after returning to the caller's context. handleResponse
 * sorts the reply into HTTP failure, missing body, status 200, a retry code, 2010, or anything
 * else. A retry result carries a SlotValueReader whose argument is 20 for RETRY_CODES and 21 for
 * 2010.
 */
package app.checkout.address3

import checkout.address.UpdateSaleOrderRequest
import com.lcw.feature.checkout.data.service.AddressService
import datasource.BaseRemoteDataSource
import app.network.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import network.ErrorMapper
import checkout.orderdetail.OrderDetailResponse
import result.ApiResult
import retrofit2.Response

// Updates a sale order on the IO dispatcher, then maps the returned body to an order detail.
class SaleOrderUpdateContinuation(
    private val repository: AddressRepository,
    private val saleOrderId: Long,
    private val firstId: Long?,
    private val secondId: Long?,
    private val text: String?,
    private val flag: Boolean,
    private val note: String?,
) {
    suspend fun run(): ApiResult {
        val m: ApiResult = withContext(Dispatchers.IO) {
            updateSaleOrder()
        }
        // Success and retry data are cast to OrderDetailResponse before mapping, and a retry keeps
        // its original errorDetail. Failure and ApiFailure are returned unchanged.
        return when (m) {
            is ApiResult.Success -> ApiResult.Success(repository.mapper.toOrderDetail(m.data as OrderDetailResponse))
            is ApiResult.RetryResult -> ApiResult.RetryResult(repository.mapper.toOrderDetail(m.data as OrderDetailResponse), m.errorDetail)
            is ApiResult.Failure, is ApiResult.ApiFailure -> m
        }
    }

    private suspend fun updateSaleOrder(): ApiResult {
        return try {
            val service: AddressService = repository.service.get()
            // The request takes the fields in constructor order, and the nullable ids and strings
            // are passed as they are.
            val response: Response<out BaseResponse> = service.updateSaleOrder(
                UpdateSaleOrderRequest(saleOrderId, firstId, secondId, text, flag, note),
            )
            // An exception from handleResponse still yields a Failure that carries the body's
            // status. An exception from getting the service or sending the request goes to
            // reportUnexpected instead.
            try {
                handleResponse(response)
            } catch (e: Exception) {
                ApiResult.Failure(errorModel(response.body()?.modelId))
            }
        } catch (e: Exception) {
            BaseRemoteDataSource.reportUnexpected(e)
        }
    }

    private fun handleResponse(response: Response<out BaseResponse>): ApiResult {
        val body = when {
            !response.isSuccessful -> return ErrorMapper.mapResponseError(response)
            else -> response.body() ?: return ErrorMapper.toFailure(response)
        }
        val status = body.modelId
        // A status without a code falls to else, so the Failure has a null code. 2010 is not in
        // RETRY_CODES, so it reaches its own branch and gets 21 rather than 20.
        return when (status?.code) {
            200 -> ApiResult.Success(body)
            in RETRY_CODES -> ApiResult.RetryResult(body, SlotValueReader(body, 20))
            2010 -> ApiResult.RetryResult(body, SlotValueReader(body, 21))
            else -> ApiResult.Failure(errorModel(status))
        }
    }

    private fun errorModel(status: ResponseStatus?) = ErrorModel().also {
        it.message = status?.message
        it.code = status?.code
    }

    private companion object {
        // Status codes that are mapped to a RetryResult.
        val RETRY_CODES = listOf(
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053,
            2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052,
        )
    }
}
