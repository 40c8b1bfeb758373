package app.cart

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** The add-to-basket sheet's slider: the favourite mark of a product tapped (its row position). */
data class AddOrRemoveFavorite(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int,
) : CartClickAction
