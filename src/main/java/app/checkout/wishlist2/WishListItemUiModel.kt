/*
 * Holds one wish-list item as immutable values. Each value has a sentinel default (-1, -1.0 or an
 * empty string), and WishListItemSerializer treats that default as unset when decoding and
 * encoding. @JvmField exposes every property to Java as a public field.
 */
package app.checkout.wishlist2

import kotlinx.serialization.Serializable

/**
 * 장바구니 찜 상품 Model
 */
@Serializable(with = WishListItemSerializer::class)
public data class WishListItemUiModel(@JvmField val productId: Long = -1,
    @JvmField val optionId: Long = -1,
    @JvmField val optionRef: Long = -1,
    @JvmField val modelId: Long = -1,
    @JvmField val modelTitle: String = "",
    @JvmField val storeName: String = "",
    @JvmField val color: String = "",
    @JvmField val size: String = "",
    @JvmField val specialCode: String = "",
    @JvmField val firstPrice: Double = -1.0,
    @JvmField val firstPriceStr: String = "",
    @JvmField val price: Double = -1.0,
    @JvmField val priceStr: String = "",
    @JvmField val requestedProductQuantity: Int = -1,
    @JvmField val purchasedProductQuantity: Int = -1,
    @JvmField val statusInfo: String = "",
    @JvmField val imageUrl: String = "",
    @JvmField val statusInfoBgColorHexCode: String = "") {

  /**
   * The printed label differs from the class name, so logs show this model as GetWishListUiModel.
   */
  override fun toString(): String =
      "GetWishListUiModel(productId=$productId, optionId=$optionId, optionRef=$optionRef, modelId=$modelId, modelTitle=$modelTitle, storeName=$storeName, color=$color, size=$size, specialCode=$specialCode, firstPrice=$firstPrice, firstPriceStr=$firstPriceStr, price=$price, priceStr=$priceStr, requestedProductQuantity=$requestedProductQuantity, purchasedProductQuantity=$purchasedProductQuantity, statusInfo=$statusInfo, imageUrl=$imageUrl, statusInfoBgColorHexCode=$statusInfoBgColorHexCode)"

  /**
   * The serialization plugin attaches serializer() to this companion, and it returns the custom
   * serializer named in the annotation.
   */
  public companion object
}
