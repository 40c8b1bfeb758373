/*
 * Carries an add-to-cart reply: the response status and the cart item count.
 */
package product.data.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * Encoded by AddToCartResponseDtoSerializer instead of the generated serializer.
 */
@Serializable(with = AddToCartResponseDtoSerializer::class)
data class AddToCartResponseDto(
    override val status: ResponseStatus? = null,
    val shoppingCartItemCount: Int? = null
) : BaseResponse(status)
