/*
 * Ui event that ProductClickHandler sends for any index except 0, 1 and 2.
 */
package app.product.state

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnQuickLookClick(
    val product: ProductBoxUiModel
) : UiEvent
