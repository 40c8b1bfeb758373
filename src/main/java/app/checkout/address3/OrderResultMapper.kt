/*
 * Fetches one order-related result from the repository and converts its payload with the matching
 * static mapper. caseIndex picks the fetch: cancel reasons, the pre-resend digital card, or return
 * national ids. map runs the fetch on Dispatchers.IO and keeps the result's kind. Success and
 * RetryResult get a mapped value, and RetryResult also keeps its error. Failure and ApiFailure
 * pass through untouched.
 */
package app.checkout.address3

import app.basket.mapper.CheckoutModelMapper
import app.basket.mapper.OrderReturnMapper
import app.mapper2.CheckoutMapper
import app.resend.dto.PreResendPriteRixResponse
import cancelreason.OrderCancelReasonResponseDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orderreturn.ReturnNationalIdResponse
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

// caseIndex 0 maps cancel reasons, 1 the pre-resend digital card, anything else the return national ids.
class OrderResultMapper(
    private val source: OrderRepository,
    private val caseIndex: Int,
) {
    suspend fun map(): ApiResult<Any> {
        val raw = withContext(Dispatchers.IO) {
            when (caseIndex) {
                0 -> source.getOrderCancelReason()
                1 -> source.getPreResendPriteRix()
                else -> source.getReturnNationalIds()
            }
        }
        return when (raw) {
            is Success -> Success(mapValue(raw.value))
            is RetryResult -> RetryResult(mapValue(raw.value), raw.error)
            is Failure -> raw
            is ApiFailure -> raw
        }
    }

    /**
     * The cast follows the same caseIndex that map used to choose the fetch, so each payload meets
     * the mapper for its own call. A payload of any other type throws ClassCastException.
     */
    private fun mapValue(raw: Any?): Any = when (caseIndex) {
        0 -> CheckoutModelMapper.toOrderCancelReasonResponse(raw as OrderCancelReasonResponseDto)
        1 -> CheckoutMapper.mapPreResendPriteRix(raw as PreResendPriteRixResponse)
        else -> OrderReturnMapper.toCustomerRefundBuyers(raw as ReturnNationalIdResponse)
    }
}
