/*
 * Search event carrying the product box whose quick look was tapped.
 */
package search

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnWidgetProductQuickLookClick(val productBoxUiModel: ProductBoxUiModel) : SearchEvent
