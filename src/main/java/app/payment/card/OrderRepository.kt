package app.payment.card

import app.core.NetworkClient
import com.obremex.obremex_sdk.data.model.dto.pay.PayGooglePayDTO
import com.obremex.obremex_sdk.data.model.request.googlePay.PayGooglePayRequest
import com.obremex.obremex_sdk.data.model.request.googlePay.Source
import googlepay.GooglePayToken

/** The payment SDK's orders: a Google Pay payment sent with its token over the SDK's API. */
class OrderRepository(private val client: NetworkClient) {
    suspend fun createGoogleOrder(
        identifier: String,
        token: GooglePayToken,
        paymentKey: String,
        integrationId: String
    ): PayGooglePayDTO = client.api.payGooglePay(PayGooglePayRequest(Source(identifier, token), paymentKey, integrationId))
}
