/*
 * Checkout action that carries the wish-list creation response for the PelsaBex result.
 */
package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel

data class NavigateToPelsaBexResult(
    val pelsaBexResultUiModel: CreateWishListResponseUiModel
) : CheckoutAction
