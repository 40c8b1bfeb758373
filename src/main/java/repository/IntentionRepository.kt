package repository

import app.core.NetworkClient
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import payment.intention.IntentionDetail
import payment.intention.IntentionResponse

/** The payment SDK's payment intention over its API client, which the SDK's coroutine bodies read as [dataSource]. */
class IntentionRepository(val dataSource: NetworkClient) {

    /**
     * The intention of the launch's [publicKey] and [clientSecret]: its amount and currency, and its
     * payment methods, each with the key the answer gives for its name (methods without one are
     * dropped). The path is asked of the client's own host.
     */
    suspend fun retrieveIntention(publicKey: String, clientSecret: String): IntentionResponse {
        val answer = dataSource.api.retrieveIntention("v1/intention/element/$publicKey/$clientSecret/")
        answer.assignPaymentKeys()
        val detail = answer.intentionDetail?.let { IntentionDetail(it.amount, it.currency) } ?: IntentionDetail(0, "")
        val methods = answer.getPaymentMethods().orEmpty().mapNotNull { method ->
            val key = method.key ?: return@mapNotNull null
            PaymentMethod(
                method.alias,
                method.currency ?: "",
                method.id ?: "",
                method.name ?: "",
                key,
                method.integrationId ?: "",
                method.live,
                method.extraOptions?.omannet?.token ?: "",
                method.googleMerchantId ?: "",
            )
        }
        return IntentionResponse(detail, ArrayList(methods))
    }
}
