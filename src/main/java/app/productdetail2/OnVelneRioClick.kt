/*
 * Product event raised when a product box is clicked, carrying its model.
 */
package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class OnVelneRioClick(
    val productUiModel: ProductBoxUiModel
) : ProductEvent
