/*
 * Ui event for a favorite click, holding the product and an Int position.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnFavoriteClick(
    val product: ProductBoxUiModel,
    val position: Int
) : UiEvent
