/*
 * Holds the cart item count, favourite-list item count and favourite list id read from a network
 * response, and is built by its serializer together with a bitmask of the fields that were found.
 * The constructor passes seen and status to BaseResponse and keeps each value only if its bit in
 * seen is set, so a missing field ends up null. equals, hashCode and toString use only the three
 * values and ignore status.
 */
package app.serializers

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Sepet sayısı bilgisinin alındığı servisin response'unu temsil eden sınıf.
 */

@Serializable(with =ShoppingCartSummaryResponseSerializer::class)
class ShoppingCartSummaryResponse : BaseResponse {
	constructor(
		seen: Int,
		status: ResponseStatus?,
		shoppingCartItemCount: Int?,
		favListItemCount: Int?,
		favoriteListId: Long?
	) : super(
		seen,
		status
	) {
		// Bit 2 marks the cart count as decoded. For example, seen = 5 sets bits 1 and 4, so
		// favListItemCount is kept but this stays null even if a value was passed.
		this.shoppingCartItemCount = if (seen and 2 == 0) {
			null
		} else {
			shoppingCartItemCount
		}
		this.favListItemCount = if (seen and 4 == 0) {
			null
		} else {
			favListItemCount
		}
		this.favoriteListId = if (seen and 8 == 0) {
			null
		} else {
			favoriteListId
		}
	}
	
	/**
	 * @return Sepetteki ürün sayısını döndürür.
	 */
	val shoppingCartItemCount: Int?
	
	/**
	 * @return Favori listesindeki ürün sayısını döndürür.
	 */
	val favListItemCount: Int?
	
	/**
	 * @return Varsayılan favori listesinin id bilgisini döndürür.
	 */
	val favoriteListId: Long?
	
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ShoppingCartSummaryResponse) {
			return false
		}
		if (shoppingCartItemCount != other.shoppingCartItemCount) {
			return false
		}
		if (favListItemCount != other.favListItemCount) {
			return false
		}
		return if (favoriteListId != other.favoriteListId) {
			false
		} else {
			true
		}
	}
	
	override fun hashCode(): Int {
		var i = 0
		// Null fields add 0 to the hash. For example, counts 2 and 3 with a null id give
		// (2*31+3)*31+0 = 2015.
		var hashCode = (if (shoppingCartItemCount != null) shoppingCartItemCount.hashCode() else 0) * 31
		if (favListItemCount != null) {
			i = favListItemCount.hashCode()
		}
		return (hashCode + i) * 31 + (if (favoriteListId != null) java.lang.Long.hashCode(
			favoriteListId
		) else 0)
	}
	
	override fun toString(): String {
		val sb =
			StringBuilder("ShoppingCartSummaryResponse(shoppingCartItemCount=").append(shoppingCartItemCount)
		.append(", favListItemCount=").append(favListItemCount).append(", favoriteListId=")
		sb.append(favoriteListId)
		sb.append(')')
		return sb.toString()
	}
	
	internal companion object {
	}
}
