/*
 * Holds a response's status, also passed up to BaseResponse, and optional cart suggestions; both
 * default to null.
 */
package recommendations

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Serialized by the custom serializer named here instead of a generated one.
 */
@Serializable(with = CartSuggestionsResponseSerializer::class)
data class CartSuggestionsResponse(
    override val status: ResponseStatus? = null,
    val cartSuggestions: CartSuggestions? = null
) : BaseResponse(status) {

    companion object
}
