/*
 * Wraps an optional favorite products payload in a BaseResponse that carries the response status,
 * and is serialized through GetFavoriteListResponseSerializer.
 */
package favorite.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = GetFavoriteListResponseSerializer::class)
class GetFavoriteListResponse(status: ResponseStatus?,
                              val favoriteProductsDto: FavoriteProductsDto?
) : BaseResponse(status) {

    /**
     * Equality and hashCode use only favoriteProductsDto, so two responses with different status
     * but the same payload are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFavoriteListResponse) return false
        return favoriteProductsDto == other.favoriteProductsDto
    }

    override fun hashCode(): Int = favoriteProductsDto?.hashCode() ?: 0

    override fun toString(): String = "GetFavoriteListResponse(favoriteProductsDto=$favoriteProductsDto)"
}
