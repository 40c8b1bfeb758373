/*
 * Ui event carrying the product box whose combine action was clicked.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnCombineClick(
    val product: ProductBoxUiModel
) : UiEvent
