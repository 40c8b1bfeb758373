package app.collection.detail

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

/**
 * slideBasketUiModel is an empty AddToBasketUiModel when no saved basket entry exists.
 */
data class ShowAddToCart(
    val slideBasketUiModel: AddToBasketUiModel,
    val lastUpdatedPrice: String
) : NavigationEvent
