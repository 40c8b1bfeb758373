/*
 * Loads order return data on the IO dispatcher and maps it into app models, in one of two variants
 * fixed by which public constructor is used. The variant flag picks both the argument order handed
 * to HomeViewModel and the mapper applied to the result. load maps the data of Success and
 * RetryResult, keeping the retry action, and returns failures unchanged.
 */
package app.checkout.address3

import app.basket.mapper.CheckoutModelMapper
import app.checkout.orderreturn.ReturnOptionResponse
import checkout.orderreturn.paymentoption.ReturnPaymentOptionsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

class CheckoutOrderLoader private constructor(
    private val variant: Int,
    private val repository: OrderRepository,
    private val items: List<*>,
    private val personalNumber: String,
    private val orderCode: Long?,
    private val shopId: Long?,
    private val parcelId: String?,
    private val returnQuantity: String?,
    private val attemptNumber: Long?
) {

    // The parameter order selects the variant
    constructor(
        repository: OrderRepository,
        items: List<*>,
        orderCode: Long?,
        personalNumber: String,
        parcelId: String?,
        shopId: Long?,
        attemptNumber: Long?,
        returnQuantity: String?
    ) : this(0, repository, items, personalNumber, orderCode, shopId, parcelId, returnQuantity, attemptNumber)

    /**
     * Builds variant 1; the first constructor takes orderCode as a Long? in the third slot, while
     * this one takes personalNumber as a String there.
     */
    constructor(
        repository: OrderRepository,
        items: List<*>,
        personalNumber: String,
        orderCode: Long?,
        shopId: Long?,
        parcelId: String?,
        returnQuantity: String?,
        attemptNumber: Long?
    ) : this(1, repository, items, personalNumber, orderCode, shopId, parcelId, returnQuantity, attemptNumber)

    suspend fun load(): ApiResult<*> {
        val result = withContext(Dispatchers.IO) {
            block().invoke()
        }
        return when (result) {
            is Success -> Success(mapOutput(result.data))
            is RetryResult -> RetryResult(mapOutput(result.data), result.action)
            is Failure, is ApiFailure -> result
        }
    }

    /**
     * Variant 0 expects a ReturnOptionResponse and variant 1 a ReturnPaymentOptionsResponse; data
     * of any other type makes the cast throw a ClassCastException.
     */
    private fun mapOutput(value: Any?): Any? = if (variant == 0) {
        repository.orderMapper.orderReturnOptionMapper.map(value as ReturnOptionResponse)
    } else {
        CheckoutModelMapper.toRefundOptionInfo(value as ReturnPaymentOptionsResponse)
    }

    /**
     * Each branch passes the fields in its own constructor's order, for example orderCode then
     * personalNumber for variant 0, and personalNumber then orderCode for variant 1.
     */
    private fun block(): HomeViewModel = if (variant == 0) {
        HomeViewModel(repository, null, repository, items, orderCode, personalNumber, parcelId, shopId, attemptNumber, returnQuantity)
    } else {
        HomeViewModel(repository, null, repository, items, personalNumber, orderCode, shopId, parcelId, returnQuantity, attemptNumber)
    }
}
