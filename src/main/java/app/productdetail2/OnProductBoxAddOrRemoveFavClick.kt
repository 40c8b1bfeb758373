package app.productdetail2

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** The favourite mark of a product box in the product page's slider tapped (its row position). */
data class OnProductBoxAddOrRemoveFavClick(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int,
) : ProductEvent
