package app.checkout.event

import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexUiModel

/**
 * A CheckoutAction that opens the wish list sheet (PelsaBexFragment) with what the server offers
 * for it: the basket's products, the customer's addresses and the thank-you notes.
 */
data class NavigateToPelsaBex(
    val pelsaBexUiModel: PelsaBexUiModel
) : CheckoutAction
