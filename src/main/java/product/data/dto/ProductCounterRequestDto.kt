/*
 * Request body naming a model and option by id; unset ids default to null.
 */
package product.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCounterRequestDto(
    @SerialName("modelId")
    val modelId: Long? = null,
    @SerialName("optionId")
    val optionId: Long? = null
)
