package favorite.collection.model

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
class RemoveOptionsFromCollectionResponse(
    val succeeded: Boolean? = null,
) : BaseResponse() {
    /**
     * Equality and hash look only at succeeded. Anything held by BaseResponse is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveOptionsFromCollectionResponse) return false
        if (succeeded != other.succeeded) return false
        return true
    }

    override fun hashCode(): Int = succeeded?.hashCode() ?: 0
    override fun toString(): String = "RemoveOptionsFromCollectionResponse(succeeded=$succeeded)"
}
