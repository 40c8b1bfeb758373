package app.checkout.wishlist

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Wish list content with the products and their options (specs, size, quantity etc.).
 *
 * @property [getWishList] Products added to the wish list with their option details (specs, size, quantity etc.)
 * @property [wishListExpireInfo] Expire information of the wish list.
 * @property [isProductNotFoundPopup] Whether a "product not found" popup should be shown.
 */
@Serializable
data class GetWishListResponse(
	val getWishList : ArrayList<GetWishListDto>? = null,
	val totalWishListCount : Int? = null,
	val wishListId : String? = null,
	val products : ArrayList<ProductsPelsaBexDto>? = null,


	val infoMessages : ArrayList<String>? = null,


	val isProductNotFoundPopup : Boolean? = null,
	val wishListExpireInfo : WishListExpireInfo? = null,

	) : BaseResponse() {
	/**
	 * Absent keys decode as null here too, so callers must null-check every field. The empty
	 * companion gives extension functions on GetWishListResponse.Companion a receiver.
	 */
	companion object
}
