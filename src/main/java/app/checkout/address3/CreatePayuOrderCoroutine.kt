/*
 * Builds a PayuOrderRequest from the customer, address and payment fields, runs it on the IO
 * dispatcher, and maps its payload to a UI model. A Success value and a RetryResult value both go
 * through CommerceModelMapper, and the retry keeps its original detail. Failure and ApiFailure
 * results are returned unchanged. Each invoke call builds a new request.
 */
package app.checkout.address3

import checkout.creditcard2.PayuCreateOrderResponse
import app.checkout.mapping.CommerceModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success

/*
 * Coroutine wrapper for PayuOrderRequest.
 */
class CreatePayuOrderCoroutine(
    private val repository: CheckoutRepository,
    private val customerName: String,
    private val customerEmail: String,
    private val customerPhone: String,
    private val addressLine1: String,
    private val addressLine2: String,
    private val city: String,
    private val province: String,
    private val postalCode: String,
    private val country: String,
    private val description: String,
    private val rememberCard: Boolean?,
    private val paymentMethod: String,
    private val bankCode: String,
    private val currency: String,
    private val amount: String,
    private val productInfo: String,
    private val transactionId: String,
    private val installments: Int?,
    private val orderAmount: Long?,
) {

    suspend fun invoke(): ApiResult {
        // The repository fills the first two positional parameters. Every other field is passed by
        // name, so the nullable rememberCard, installments and orderAmount reach the request as
        // they are.
        val request = PayuOrderRequest(
            repository,
            repository,
            customerName = customerName,
            customerEmail = customerEmail,
            customerPhone = customerPhone,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            province = province,
            postalCode = postalCode,
            country = country,
            description = description,
            rememberCard = rememberCard,
            paymentMethod = paymentMethod,
            bankCode = bankCode,
            currency = currency,
            amount = amount,
            productInfo = productInfo,
            transactionId = transactionId,
            installments = installments,
            orderAmount = orderAmount
        )
        // Only execute runs on Dispatchers.IO, and the mapping runs back on the caller's context.
        // If the payload is not a PayuCreateOrderResponse, the cast throws ClassCastException out
        // of invoke instead of returning a Failure.
        return when (val result = withContext(Dispatchers.IO) { request.execute() }) {
            is Success -> Success(value = CommerceModelMapper.toCreatePayuOrderUiModel(result.value as PayuCreateOrderResponse))
            is RetryResult -> RetryResult(
                value = CommerceModelMapper.toCreatePayuOrderUiModel(result.value as PayuCreateOrderResponse),
                detail = result.detail
            )
            is Failure, is ApiFailure -> result
        }
    }
}
