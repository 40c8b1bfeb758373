package analytics.event2

import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel

/**
 * The checkout's analytics data as ActionDispatcher kind 3 puts it in a bundle: the cart's item
 * groups, the order value, whether it is a buy-for-me (PelsaBex) order with its wish list, and the
 * list the items came from.
 */
data class CheckoutArgs(
    val shoppingCartItemGroupUiModels: List<ShoppingCartItemGroupUiModel>,
    val value: Double,
    val isPelsaBex: Boolean,
    val wishListId: String?,
    val itemListId: String?,
    val itemListName: String?,
)
