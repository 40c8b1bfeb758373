/*
 * ProductEvent carrying a single ProductDetailUiModel, with data-class equality and copy.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

data class OnExploreBodyClick(
    val productDetailUiModel: ProductDetailUiModel
) : ProductEvent
