package favorite.model

import kotlinx.serialization.Serializable

/**
 * A product of a similar-products summary as the server sends it: its option, model and product,
 * its title and picture.
 */
@Serializable
class ProductSummaryDto(
    val optionId: Long? = null,
    val modelId: Long? = null,
    val productId: Long? = null,
    val title: String? = null,
    val imageUrl: String? = null,
)
