/*
 * Holds the wish-list query response, with empty lists, -1, an empty string and nulls as defaults.
 * Its companion exposes the list serializers that WishListResponseSerializer looks up by element
 * index.
 */
package app.checkout.wishlist2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * 장바구니 찜 목록 조회 응답 Model
 */
@Serializable(with = WishListResponseSerializer::class)
public data class WishListResponseUiModel(@JvmField val wishList: List<WishListItemUiModel> = emptyList(),
    @JvmField val totalWishListCount: Int = -1,
    @JvmField val wishListId: String = "",
    @JvmField val products: List<WishListProductUiModel> = emptyList(),
    @JvmField val infoMessages: List<String> = emptyList(),
    @JvmField val isProductNotFoundPopup: Boolean? = null,
    @JvmField val wishListExpireInfo: WishListExpireInfoUiModel? = null) {

  /**
   * The label getWishList matches the serial name of element 0, not the property name.
   */
  override fun toString(): String =
      "GetWishListResponseUiModel(getWishList=$wishList, totalWishListCount=$totalWishListCount, wishListId=$wishListId, products=$products, infoMessages=$infoMessages, isProductNotFoundPopup=$isProductNotFoundPopup, wishListExpireInfo=$wishListExpireInfo)"

  /**
   * With PUBLICATION, concurrent threads may each build a serializer, but only the first one is
   * published. The null slots are never dereferenced, because the serializer applies !! only to
   * indices 0, 3 and 4.
   */
  public companion object {
    // Lazily created serializers of the list properties, indexed like the descriptor elements
    @JvmField
    public val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(WishListItemSerializer) },
        null,
        null,
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(WishListProductUiModel.serializer()) },
        lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
        null,
        null,
    )
  }
}
