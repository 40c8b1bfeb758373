/*
 * Bundles the promotion gift product list with two display messages for kotlinx.serialization
 * decoding; each property defaults to null, so absent keys decode as null instead of failing.
 */
package checkout.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionGiftProductModel(
    @SerialName("promotionGiftProducts")
    val promotionGiftProducts: ArrayList<PromotionGiftProducts>? = null,
    @SerialName("promotionGiftProductHygieneMessage")
    val promotionGiftProductHygieneMessage: String? = null,
    @SerialName("promotionGiftProductSelectionInfoMessage")
    val promotionGiftProductSelectionInfoMessage: String? = null,
    
    )
