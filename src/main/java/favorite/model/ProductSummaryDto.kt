package favorite.model

import kotlinx.serialization.Serializable

/**
 * A product of a similar-products summary as the server sends it; nothing reads its fields yet.
 */
@Serializable
class ProductSummaryDto
