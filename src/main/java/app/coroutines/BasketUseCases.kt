/*
 * Bundles the basket screen's dependencies into one value so they can be passed around together.
 * The only behaviour of its own is proceedToBasket, whose flow calls getWishList.addToBasket once
 * per collection and emits that single result.
 */
package app.coroutines

import api.ApiResult
import app.collect.CollectSource
import app.core.EventListener2
import app.core.ResourceHelper
import app.favorite2.FavoriteRepository
import app.misc.FilterUiBase
import app.signing.RequestSigner
import app.suggest.CartSuggestionProvider
import com.google.firebase.messaging.EditCollectionBottomSheet
import connection.ConnectionFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Seven properties share the BasketFlows type under different names. As a data class, equals,
 * hashCode and copy cover all sixteen properties.
 */
data class BasketUseCases(
    val applyCoupon: BasketFlows,
    val pelsaBex: BasketFlows,
    val changeShoppingCart: BasketFlows,
    val createWishList: FilterUiBase,
    val getWishList: ResourceHelper,
    val addMultipleToShoppingCard: EventListener2,
    val deleteCartItem: BasketFlows,
    val checkoutTemplate: RequestSigner,
    val getShoppingCart: BasketFlows,
    val orderSummary: ConnectionFactory,
    val updateCartItem: BasketFlows,
    val changeGiftBoxGiftNote: BasketFlows,
    val addOrRemoveFavorite: FavoriteRepository,
    val customerDetail: CollectSource,
    val recommendationTopPicks: EditCollectionBottomSheet,
    val cartSuggestions: CartSuggestionProvider,
) {
    /** Moves the shared wish list [wishListId] into the basket (the wish list screen's go-to-cart). */
    fun proceedToBasket(wishListId: String): Flow<ApiResult> = flow { emit(getWishList.addToBasket(wishListId)) }
}
