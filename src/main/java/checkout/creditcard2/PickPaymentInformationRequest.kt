/*
 * Serializable request with sixteen nullable fields, each defaulting to null so it can be left
 * out. The companion holds a table of lazy serializers indexed by field position.
 */
package checkout.creditcard2

import checkout.basket.Coupon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PickPaymentInformationRequest constructor(
    val binNumber: String? = null,
    val coupons: List<Coupon>? = null,
    val selectedShippingCompanyId: Long? = null,
    val deliveryMethodId: Long? = null,
    val useGiftCardBalance: Boolean? = null,
    val eventType: String? = null,
    val isPriteRixOrder: Boolean? = null,
    val numberOfInstallments: Int? = null,
    val useLoyaltyPoint: Boolean? = null,
    val loyaltyBalanceStr: String? = null,
    val isRestrictedPartialPointUsage: Boolean? = null,
    val isInstallmentRestricted: Boolean? = null,
    val shippingAddressId: Long? = null,
    val billingAddressId: Long? = null,
    val isNewCard: Boolean? = null,
    val saveMyCard: Boolean? = null,
) {
    companion object {
        /**
         * Only slot 1, for the coupons list, is filled. PUBLICATION mode lets concurrent first
         * callers each build the serializer while a single result is kept.
         */
        val serializers = arrayOfNulls<Lazy<KSerializer<Any>>>(16).apply {
            @Suppress("UNCHECKED_CAST")
            this[1] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Coupon.serializer()) as KSerializer<Any> }
        }
    }
}
