/*
 * Wraps an optional shared favorite model in a BaseResponse that carries the response status, and
 * is serialized through SharedFavoriteListResponseSerializer.
 */
package favorite.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = SharedFavoriteListResponseSerializer::class)
class SharedFavoriteListResponse(status: ResponseStatus?,
                                 val sharedFavoriteModelDto: SharedFavoriteModelDto?
) : BaseResponse(status) {

    /**
     * Equality and hashCode compare only sharedFavoriteModelDto; status plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedFavoriteListResponse) return false
        return sharedFavoriteModelDto == other.sharedFavoriteModelDto
    }

    override fun hashCode(): Int = sharedFavoriteModelDto?.hashCode() ?: 0

    /**
     * Prints only the payload, not the status.
     */
    override fun toString(): String = "SharedFavoriteListResponse(sharedFavoriteModelDto=$sharedFavoriteModelDto)"
}
