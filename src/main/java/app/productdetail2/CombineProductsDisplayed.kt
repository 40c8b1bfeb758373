/*
 * Product event carrying the combine widget model whose products were displayed.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.combinewidget.CombineWidgetUiModel

data class OnCombineProductsDisplayed(
    val combineOutFitsUiModel: CombineWidgetUiModel,
) : ProductEvent
