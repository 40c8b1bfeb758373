/*
 * Ui event that ProductClickHandler sends when its index is 0.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnProductClick(
    val product: ProductBoxUiModel
) : UiEvent
