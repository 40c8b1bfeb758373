/*
 * Event asking the screen to show the add-to-cart sheet with the product box, basket model and
 * last updated price.
 */
package app.comments

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

data class ShowAddToCart(
    val productBoxUiModel: ProductBoxUiModel,
    val slideBasketUiModel: AddToBasketUiModel,
    val lastUpdatedPrice: String
) : NavigationEvent
