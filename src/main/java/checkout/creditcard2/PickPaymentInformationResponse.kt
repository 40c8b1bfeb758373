/*
 * Holds the result of picking a payment method. It has a status from BaseResponse, agreement,
 * order-summary and 3-D Secure texts, the shopping cart, card and bank details, restriction
 * messages and the card payment options. Every field is nullable and defaults to null. The
 * companion keeps a twelve-slot array of lazily built element serializers, indexed by constructor
 * position, which PickPaymentInformationResponseSerializer reads.
 */
package checkout.creditcard2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.basket.ShoppingCart
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = PickPaymentInformationResponseSerializer::class)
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
    val creditCardPaymentOptions: List<CreditCardPaymentOption>? = null
) : BaseResponse(status) {
    companion object {
        /**
         * Element serializers that PickPaymentInformationResponseSerializer takes from here, by
         * element index: only creditCardPaymentOptions (11) has one.
         */
        @Suppress("UNCHECKED_CAST")
        val serializers: Array<Lazy<KSerializer<Any>>?> = arrayOfNulls<Lazy<KSerializer<Any>>>(12).also {
            // PUBLICATION mode lets concurrent first readers each build the list serializer, but
            // they all get back one stored instance. The cast lets one array type hold every slot.
            it[11] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CreditCardPaymentOption.serializer()) as KSerializer<Any> }
        }
    }
}
