/*
 * Holds the basket model and latest price used to show add to cart.
 */
package favorites.ui

import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel

internal data class ShowAddToCart(
    val slideBasketUiModel: AddToBasketUiModel,
    val lastUpdatedPrice: String,
) : NavigationAction
