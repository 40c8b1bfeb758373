package app.core

import com.obremex.obremex_sdk.data.model.dto.pay.PayCardDTO
import com.obremex.obremex_sdk.data.model.request.card.PaySavedCardRequest
import com.obremex.obremex_sdk.data.model.request.card.SavedCardSource
import com.obremex.obremex_sdk.data.remote.ObremexSdkApi

/** The payment SDK's payment service over its API, as its module (app.navigation4.SwitchFunction) provides it. */
class PaymentService(val api: ObremexSdkApi) {
    /** Pays the payment of [paymentToken] with the saved card of [cardToken] (app.payment.card.CardRepository2). */
    suspend fun payCard(cardToken: String, paymentToken: String): PayCardDTO =
        api.paySavedCard(PaySavedCardRequest(paymentToken, SavedCardSource(cardToken, null)))
}
