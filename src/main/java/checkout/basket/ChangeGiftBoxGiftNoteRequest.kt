/*
 * Serializable request body for a shopping-cart line whose gift box note changes; every field is
 * nullable with a default, so any can be omitted. The secondary constructor passes isGiftable
 * true, isGiftBoxDeleted false, paymentMethod "" and selectedShippingCompanyId 0, so callers
 * supply only cart, product and delivery details.
 */
package checkout.basket

import kotlinx.serialization.Serializable

/**
 * Defaults apply to keys absent during deserialization; paymentMethod and
 * selectedShippingCompanyId default to non-null values, unlike the other fields.
 */
@Serializable
data class ChangeGiftBoxGiftNoteRequest(
    val shoppingCartId: Long? = null,
    val description: String? = null,
    val productId: Long? = null,
    val quantity: Int? = null,
    val purchasingChannel: Int? = null,
    val sellerId: Long? = null,
    val isGiftable: Boolean? = null,
    val productType: Int? = null,
    val isGiftBoxDeleted: Boolean? = null,
    val coupons: List<Coupons>? = null,
    val paymentMethod: String? = "",
    val selectedShippingCompanyId: Short? = 0,
    val shoppingCartType: Int? = null,
    val wishListId: String? = null,
    val deliveryMethodId: Long? = null
) {
    // Request for a giftable gift box that is kept (not deleted).
    constructor(
        shoppingCartId: Long?,
        description: String?,
        productId: Long?,
        quantity: Int?,
        purchasingChannel: Int?,
        sellerId: Long?,
        productType: Int?,
        coupons: List<Coupons>?,
        shoppingCartType: Int?,
        wishListId: String?,
        deliveryMethodId: Long?
    ) : this(
        shoppingCartId,
        description,
        productId,
        quantity,
        purchasingChannel,
        sellerId,
        true,
        productType,
        false,
        coupons,
        "",
        0,
        shoppingCartType,
        wishListId,
        deliveryMethodId
    )
}
