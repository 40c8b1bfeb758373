package product.data.dto

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Count defaults to null when omitted; shared fields come from BaseResponse.
 */
@Serializable
data class AddToCartResponseDto(
    val shoppingCartItemCount: Int? = null
) : BaseResponse()
