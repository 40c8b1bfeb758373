/*
 * Search event value holding one product box model, compared by that model.
 */
package search

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnWidgetProductCombineClick(val productBoxUiModel: ProductBoxUiModel) : SearchEvent
