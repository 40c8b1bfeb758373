package recommendations

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Extends BaseResponse; cartSuggestions decodes to null when the payload omits it.
 */
@Serializable
data class CartSuggestionsResponse(
    val cartSuggestions: CartSuggestions? = null
) : BaseResponse() {

    companion object
}
