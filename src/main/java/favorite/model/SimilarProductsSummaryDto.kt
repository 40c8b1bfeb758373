package favorite.model

import kotlinx.serialization.Serializable

/**
 * Both the list and its entries may be null. A null entry in the input stays in the list.
 */
@Serializable
data class SimilarProductsSummaryDto(
    val productSummaryList: List<ProductSummaryDto?>? = null
) {
    companion object
}
