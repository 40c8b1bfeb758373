/*
 * Holds the product, the texts the bust size screen shows and a flag for whether the clarification
 * is visible.
 */
package app.bodysize

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class ExploreBustSizeState(
    val productModel: ProductDetailUiModel?,
    val clarificationVisibility : Boolean,
    val productImage: String?,
    val bodySizeTitle: String?,
    val bodySizeContent: String?,
    val tvUnderBustTitle: String?,
    val tvBustTitle : String?,
)
