package repository

import app.core.NetworkClient
import app.db.PaymentSuspendLambda
import payment.intention.IntentionResponse

/** The payment SDK's payment intention over its API client, which the SDK's coroutine bodies read as [dataSource]. */
class IntentionRepository(val dataSource: NetworkClient) {

    /**
     * The intention of the launch's [publicKey] and [clientSecret] (PaymentSuspendLambda's last
     * kind): its amount and currency, and the payment methods that the SDK supports, each with the
     * key the answer gives for its name, from the host of the key's region.
     */
    suspend fun retrieveIntention(publicKey: String, clientSecret: String): IntentionResponse =
        PaymentSuspendLambda(this, publicKey, clientSecret, 2)() as IntentionResponse
}
