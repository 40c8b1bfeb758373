/*
 * Carries the checkout choices sent when asking for delivery information: billing and shipping
 * address ids, the shipping company and delivery method ids, gift card use, coupon codes and two
 * flags.
 */
package checkout.deliveryinfo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization's default settings leave unset fields
 * out of the encoded form; the secondary constructor's 0L and false differ from those defaults, so
 * they are always sent.
 */
@Serializable
data class DeliveryInformationRequest(
    val billingAddressId: Long? = null,
    val shippingAddressId: Long? = null,
    val selectedShippingCompanyId: Long? = null,
    val deliveryMethodId: Long? = null,
    val useGiftCardBalance: Boolean? = null,

    val isPriteRixOrder: Boolean? = null,
    val coupons: List<String>? = null,
    val isPelsaBexActive: Boolean? = null,


    ) {
    // Starts with no shipping company selected and the gift card balance unused.
    constructor(
        billingAddressId: Long?,
        shippingAddressId: Long?,
        deliveryMethodId: Long?,
        isPriteRixOrder: Boolean?,
        coupons: List<String>?,
        isPelsaBexActive: Boolean?,
    ) : this(
        billingAddressId,
        shippingAddressId,
        0L,
        deliveryMethodId,
        false,
        isPriteRixOrder,
        coupons,
        isPelsaBexActive,
    )
}
