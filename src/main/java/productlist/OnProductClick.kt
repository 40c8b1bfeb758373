/*
 * List state carrying the product box the user tapped.
 */
package productlist

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

internal data class OnProductClick(val product: ProductBoxUiModel) : ListState
