package checkout.creditcard2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.basket.ShoppingCart
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any subset of keys decodes. status is also passed to the
 * BaseResponse constructor.
 */
@Serializable
data class PickPaymentInformationResponse(
    override val status: ResponseStatus? = null,
    val agreementInfo: String? = null,
    val orderSummaryInfo: String? = null,
    val threeDSecureInfoMessage: String? = null,
    val shoppingCart: ShoppingCart? = null,
    val isDebit: Boolean? = null,
    val creditCardTypeId: Long? = null,
    val bankAlias: String? = null,
    val is3DSecure: Boolean? = null,
    val restrictedPartialPointUsageMessage: String? = null,
    val installmentRestrictedMessage: String? = null,
    val creditCardPaymentOptions: List<String?>? = null
) : BaseResponse(status) {
    companion object
}
