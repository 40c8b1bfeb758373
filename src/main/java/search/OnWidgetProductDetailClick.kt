/*
 * Search event value that carries a single product box model and compares by it.
 */
package search

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnWidgetProductDetailClick(val productBoxUiModel: ProductBoxUiModel) : SearchEvent
