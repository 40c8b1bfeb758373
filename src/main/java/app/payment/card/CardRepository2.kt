/*
 * Runs a card payment through the payment service inside PaymentExecutor.execute and returns the
 * resulting TamaraPaymentResult to the caller.
 */
package app.payment.card

import app.util.PaymentExecutor
import payment.result.TamaraPaymentResult
import app.core.PaymentService

class CardRepository2(val service: PaymentService) {
    suspend fun fetchCardResult(cardToken: String, txnRef: String): TamaraPaymentResult {
        return PaymentExecutor.execute {
            service.payCard(cardToken, txnRef)
        }
    }
}
