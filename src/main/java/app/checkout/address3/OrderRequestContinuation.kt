/*
 * Sends one order request and turns the Retrofit response into a result value. The request is
 * chosen by caseIndex: cancel without login for 0, return items otherwise. Both requests are built
 * from the same order id, return id, email, phone and order number. invoke gets the order service
 * lazily from the repository, calls it and hands the response to handleResponse, which sorts it by
 * HTTP success and then by the body's status code. Exceptions from the call go to
 * ErrorMapper.reportUnexpected, while exceptions during sorting become a Failure carrying the
 * body's status.
 */
package app.checkout.address3

import retrofit2.Response
import network.error.mapResponseError
import network.error.toFailure
import app.network.ErrorPayload
import app.network.model.BaseResponse
import app.checkout.address3.IndexedSlotReader
import app.checkout.address3.AltSlotView
import repository.ErrorMapper
import result.Failure
import result.RetryResult
import result.Success
import checkout.orderdetail.CancelOrderRequest
import orderreturn.OrderReturnRequest

// caseIndex 0 cancels an order without login, anything else loads the return items.
class OrderRequestContinuation(
    private val base: ErrorMapper,
    private val source: OrderRepository,
    private val orderId: Long?,
    private val returnId: Long?,
    private val emailAddress: String?,
    private val phoneNumber: String?,
    private val orderNumber: String?,
    private val caseIndex: Int,
) {
    suspend fun invoke(): Any {
        return try {
            val response = if (caseIndex == 0) {
                // The cancel request's first argument is passed as null, and its fields come in a
                // different order than the return request's, so keep each argument list in step
                // with its own constructor.
                source.orderService.get().getCancelOrderWithoutLogin(
                    CancelOrderRequest(
                        null, emailAddress, phoneNumber, orderId, returnId, orderNumber
                    )
                )
            } else {
                source.orderService.get().getReturnItems(
                    OrderReturnRequest(
                        orderId, returnId, emailAddress, phoneNumber, orderNumber
                    )
                )
            }
            handleResponse(response)
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
        }
    }

    private fun handleResponse(response: Response<BaseResponse>): Any {
        try {
            if (response.isSuccessful) {
                // A successful HTTP response with no body becomes toFailure's result and is not
                // read further.
                val body = response.body() ?: return response.toFailure()
                val status = body.status
                val statusCode = status?.code
                // Only a body status code of 200 counts as success; an HTTP 2xx alone is not
                // enough.
                if (statusCode == 200) {
                    return Success(body)
                }
                // The listed codes and 2010 both return the body with a follow-up view:
                // IndexedSlotReader when caseIndex is 0, AltSlotView otherwise. 2010 uses the next
                // index in each. A null status code matches neither check.
                if (statusCode in KNOWN_CODES) {
                    return RetryResult(body, if (caseIndex == 0) IndexedSlotReader(body, 14) else AltSlotView(body, 12))
                }
                if (statusCode == 2010) {
                    return RetryResult(body, if (caseIndex == 0) IndexedSlotReader(body, 15) else AltSlotView(body, 13))
                }
                // Every other code, null included, ends in a Failure that copies the status
                // message and code.
                return if (statusCode == 2050) {
                    val error = ErrorPayload()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                } else {
                    val error = ErrorPayload()
                    error.message = status?.message
                    error.code = status?.code
                    Failure(error)
                }
            } else {
                // Non-2xx HTTP responses go to mapResponseError without their body being read
                // here.
                return response.mapResponseError()
            }
        } catch (e: Exception) {
            // The body is read again here, so a null body leaves both message and code null.
            val error = ErrorPayload()
            error.message = response.body()?.status?.message
            error.code = response.body()?.status?.code
            return Failure(error)
        }
    }

    companion object {
        // Status codes whose body is returned together with a follow-up action.
        private val KNOWN_CODES = listOf(2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052)
    }
}
