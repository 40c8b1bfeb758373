/*
 * Wish list line item: ids, model and store text, colour, size, prices as both number and text,
 * requested and purchased quantities, status text, an image URL and a colour code, all optional
 * and null by default.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

@Serializable(with = GetWishListDtoSerializer::class)
data class GetWishListDto(
    val productId: Long? = null,
    val optionId: Long? = null,
    val optionRef: Long? = null,
    val modelId: Long? = null,
    val modelTitle: String? = null,
    val storeName: String? = null,
    val color: String? = null,
    val size: String? = null,
    val specialCode: String? = null,
    val firstPrice: Double? = null,
    val firstPriceStr: String? = null,
    val price: Double? = null,
    val priceStr: String? = null,
    val requestedProductQuantity: Int? = null,
    val purchasedProductQuantity: Int? = null,
    val statusInfo: String? = null,
    val imageUrl: String? = null,
    val statusInfoBgColorHexCode: String? = null
)
