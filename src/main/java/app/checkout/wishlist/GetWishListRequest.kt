/*
 * Serializable request that names a wish list and the page of its items to fetch; the one-argument
 * constructor fills in the paging values.
 */
package app.checkout.wishlist

import kotlinx.serialization.Serializable

@Serializable
data class GetWishListRequest(
	val wishListId : String?,
	val pageIndex : Int?,
	val pageSize : Int
) {
	constructor(wishListId : String?) : this(
		wishListId = wishListId,
		pageIndex = 1,
		pageSize = 10 // first page, 10 items per page
	)

	companion object
}
