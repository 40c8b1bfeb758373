/*
 * Runs two repository payment calls on the IO dispatcher with the same constructor fields and
 * converts the data of each result into a type for the caller. toPaymentComplete converts through
 * the repository's mapper. toShoppingCartEvent converts through ServiceErrorMapper and substitutes
 * a default ShoppingCartEvent when the data is null. In both methods a retry result keeps its
 * original error next to the converted data.
 */
package app.checkout.address3

import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import mapping.ServiceErrorMapper
import cart.ShoppingCartEvent
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the repository call on the IO dispatcher and maps the data of the result into UI models.
 * Failures are passed through unchanged.
 */
class PaymentCompleteFlow(
    private val repository: CheckoutRepository,
    private val orderId: Long?,
    private val customerId: String,
    private val currency: String,
    private val merchantRef: String,
    private val cardToken: String,
    private val returnUrl: String,
    private val amountCents: Int?,
    private val isSandbox: Boolean?,
    private val isRetry: Boolean?,
    private val paymentMethod: String,
    private val isSaved: Boolean?,
    private val startedAt: Long?,
    private val expiresAt: Long?,
    private val transactionRef: String
) {
    /**
     * The repository call runs inside withContext(Dispatchers.IO); the conversion below runs after
     * withContext returns, back on the caller's dispatcher.
     */
    suspend fun toPaymentComplete(): ApiResult<PaymentCompleteUiModel> {

        val result = withContext(Dispatchers.IO) {
            // Arguments are passed by position and in the same order as in the
            // prepareMobileExpress3D call below.
            repository.mobileExpressPayment(
                orderId,
                customerId,
                currency,
                merchantRef,
                cardToken,
                returnUrl,
                amountCents,
                isSandbox,
                isRetry,
                paymentMethod,
                isSaved,
                startedAt,
                expiresAt,
                transactionRef,
            )
        }

        // Only Success and RetryResult carry data to convert; Failure and ApiFailure are returned
        // as they are under the new result type, and RetryResult keeps result.error unchanged.
        return when (result) {
            is Success -> Success(repository.mapper.toPaymentComplete(result.data))
            is RetryResult -> RetryResult(repository.mapper.toPaymentComplete(result.data), result.error)
            is Failure -> result
            is ApiFailure -> result as ApiResult<PaymentCompleteUiModel>
        }
    }

    /**
     * Gets the 3D preparation response from the repository and turns it into a ShoppingCartEvent,
     * so that a null payload inside a Success or RetryResult still gives the caller a non-null
     * event.
     */
    suspend fun toShoppingCartEvent(): ApiResult<ShoppingCartEvent> {
        val result = withContext(Dispatchers.IO) {
            repository.prepareMobileExpress3D(
                orderId,
                customerId,
                currency,
                merchantRef,
                cardToken,
                returnUrl,
                amountCents,
                isSandbox,
                isRetry,
                paymentMethod,
                isSaved,
                startedAt,
                expiresAt,
                transactionRef
            )
        }

        // For a RetryResult with null data, the caller gets RetryResult(ShoppingCartEvent(),
        // error), so the error stays available even though the event holds only its defaults.
        return when (result) {
            is Success -> {
                val response = result.data
                if (response != null) {
                    val shoppingCartEvent = ServiceErrorMapper.toShoppingCartEvent(response)
                    Success(shoppingCartEvent)
                } else {
                    // Fallback for null response - return empty/default object
                    Success(ShoppingCartEvent())
                }
            }
            is RetryResult -> {
                val response = result.data
                if (response != null) {
                    val shoppingCartEvent = ServiceErrorMapper.toShoppingCartEvent(response)
                    RetryResult(shoppingCartEvent, result.error)
                } else {
                    // Fallback for null response - return empty/default object
                    RetryResult(ShoppingCartEvent(), result.error)
                }
            }
            is Failure -> result as ApiResult<ShoppingCartEvent>
            is ApiFailure -> result as ApiResult<ShoppingCartEvent>
        }
    }

}
