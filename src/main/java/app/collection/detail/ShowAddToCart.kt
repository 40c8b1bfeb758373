/*
 * Basket model read from the temporary store under the quick-look key, or a default one when none
 * is stored, plus the price the quick-look result reported.
 */
package app.collection.detail

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

data class ShowAddToCart(
    @JvmField val slideBasketUiModel: AddToBasketUiModel,
    @JvmField val lastUpdatedPrice: String
) : NavigationEvent
