package app.checkout.event

import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

//Favori
data class AddOrRemoveFavorite(
    val productBoxUiModel: ProductBoxUiModel,
    val position: Int
) : CheckoutEvent
