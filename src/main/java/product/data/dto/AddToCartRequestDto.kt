/*
 * Request body of product, quantity, model and option ids, written and read by
 * AddToCartRequestDtoSerializer.
 */
package product.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = AddToCartRequestDtoSerializer::class)
data class AddToCartRequestDto (
    val productId: Long?,
    val quantity: Int = 1,
    val modelId: Long?,
    val optionId: Long?,
)
