/*
 * An event asking to show an add-to-basket result together with the latest price.
 */
package app.functions

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

data class ShowAddToCart(
    val slideBasketUiModel: AddToBasketUiModel,
    val lastUpdatedPrice: String
) : ProductViewEvent
