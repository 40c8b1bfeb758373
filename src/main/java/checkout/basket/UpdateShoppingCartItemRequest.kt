/*
 * Request body for changing one basket item; every field is nullable and defaults to null, so
 * callers set only the fields they need.
 */
package checkout.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateShoppingCartItemRequest(
    @SerialName("shoppingCartId")
    val shoppingCartId: Long? = null,
    @SerialName("shoppingCartItemId")
    val shoppingCartItemId: Long? = null,
    @SerialName("productId")
    val productId: Long? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("coupons")
    val coupons: List<String>? = null,
    @SerialName("wishListId")
    val wishListId: String? = null,
    @SerialName("shoppingCartType")
    val shoppingCartType: Int? = null
)
