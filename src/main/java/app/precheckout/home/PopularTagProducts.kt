package app.precheckout.home

import kotlinx.serialization.Serializable
import product.dto.ProductDto

/**
 * One page of the products tagged as popular, as HomeMapper.toPopularTagProducts reads it.
 */
@Serializable
data class PopularTagProducts(
    val pageId: Long? = null,
    val products: List<ProductDto>? = null,
)
