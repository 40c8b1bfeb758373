/*
 * Builds an order-creation block from the card, holder, address, contact and order fields, runs it
 * on the dispatcher of the gateway's repository, and emits the value it returns to the flow
 * collector this object is invoked with.
 */
package app.checkout

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.checkout.address3.CreatePayuOrderCoroutine

class CheckoutCallContinuation(
    val gateway: PaymentGateway,
    val cardNumber: String?,
    val expiryMonth: Int?,
    val expiryYear: String?,
    val cvv: String?,
    val holderName: String?,
    val billingAddress: String?,
    val postalCode: String?,
    val city: String?,
    val region: String?,
    val country: String?,
    val phone: String?,
    val email: String?,
    val saveCard: Boolean?,
    val currency: String?,
    val orderRef: String?,
    val sessionId: String?,
    val returnUrl: String?,
    val description: String?,
    val timestamp: Long?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(
        scopeValue: FlowCollector<Any?>
    ) {

        // Runs the order call on the repository's dispatcher and emits its result
        val repository = gateway.repository

        // Arguments are positional and follow a different order from this class's fields, with
        // cardNumber and expiryMonth placed after description, so any change must keep
        // CreatePayuOrderCoroutine's parameter order.
        val payuOrder = CreatePayuOrderCoroutine(
            repository,
            expiryYear,
            cvv,
            holderName,
            billingAddress,
            postalCode,
            city,
            region,
            country,
            phone,
            email,
            saveCard,
            currency,
            orderRef,
            sessionId,
            returnUrl,
            description,
            cardNumber,
            expiryMonth,
            timestamp
        )
        val result = withContext(
            repository.dispatcher,
            payuOrder
        )

        // Emitting only after withContext has returned keeps the emission in the collector's own
        // context, as Flow requires.
        scopeValue.emit(result)
    }
}
