/*
 * An ExploreResultEvent carrying the product and the bust and under-bust values, all nullable.
 */
package app.bodysize

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class OpenExploreResultFragment(
    val productModel: ProductDetailUiModel?,
    val bustData: String?,
    val underBustData: String?,
) : ExploreResultEvent
