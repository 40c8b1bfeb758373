/*
 * A serializable gift-product record with image, option and brand texts, option and model ids and
 * a detail list, each defaulting to null.
 */
package checkout.basket

import kotlinx.serialization.Serializable

@Serializable
data class PromotionGiftProducts(
    val imageUrl: String? = null,
    val optionName: String? = null,
    val brandPropertyDescription: String? = null,
    val optionId: Long? = null,
    val modelId: Long? = null,
    @Serializable
    val promotionProductDetails: List<PromotionProductDetails>? = null
)
