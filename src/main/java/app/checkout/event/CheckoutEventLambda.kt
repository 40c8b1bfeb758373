/*
 * Handles results for the shopping cart screen, either writing them into the view model's basket
 * state or sending one-time navigation events on its checkout event channel. Every method reads
 * shared state through the one ShoppingCartViewModel it holds, and some also log product lists or
 * analytics. The customer handler runs in a fixed order: a passive-user check that may end early,
 * then storing the coupon list, then three tracking calls, then the checkout navigation.
 */
package app.checkout.event

import analytics.event2.AdjustCheckout
import analytics.event2.FacebookInitiateEvent
import app.login.model.Customer
import com.lcw.feature.checkout.domain.model.basket.CartSuggestionsUiModel
import com.lcw.feature.checkout.domain.model.basket.RecommendationTopPicksUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.PelsaBexResponseUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.CreateWishListResponseUiModel
import com.lcw.feature.checkout.domain.model.checkouttemplate.CheckoutTemplateUiModel
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import java.util.Calendar
import kotlinx.coroutines.flow.update
import analytics.event4.CapiEvent

class CheckoutEventLambda(
    private val viewModel: ShoppingCartViewModel
) {
    suspend fun onPelsaBexResponse(checkoutEvent: PelsaBexResponseUiModel) {
        viewModel.checkoutEvent.trySend(NavigateToPelsaBexResult(checkoutEvent.pelsaBexLink))
    }

    suspend fun onCartSuggestions(checkoutEvent: CartSuggestionsUiModel) {
        viewModel.basketState.update {
            it.copy(
                suggestions = checkoutEvent
            )
        }
        viewModel.trackProductList(
            listId = null,
            productList = checkoutEvent.products
        )
    }

    suspend fun onCreateWishListResponse(checkoutEvent: CreateWishListResponseUiModel) {
        viewModel.checkoutEvent.trySend(CreateWishListResult(checkoutEvent))
    }

    suspend fun onCheckoutTemplate(checkoutEvent: CheckoutTemplateUiModel) {
        // Components are split by orientation: the first with 0 becomes the sticky part and the
        // first with 1 becomes the footer. If no component matches, that field is set to null.
        viewModel.basketState.update { state ->
            state.copy(
                sticky = checkoutEvent.components.find { it.orientation == 0 },
                checkoutFooter = checkoutEvent.components.find { it.orientation == 1 },
            )
        }
    }

    suspend fun onCustomer(checkoutEvent: Customer) {
        val customer = checkoutEvent
        val countryHelper = viewModel.countryHelper
        val uiModel = viewModel.basketStateFlow
        val tracker = viewModel.analyticsTracker
        val basketManager = viewModel.basketManager
        val checkoutEvent = viewModel.checkoutEvent
        // Passive members whose category group is 0 are sent to the auth selection tab instead of
        // checkout. The method returns here, so no coupon storing or tracking runs for them.
        if (customer.customerCategoryGroup.toInt() == 0 && customer.membership == "passive") {
            checkoutEvent.trySend(
                NavigateToAuthSelection(
                    AuthTabs.MULTI_USER_SWITCH_TAB_WITH_PASSIVE_USER,
                    true
                )
            )
            return
        }
        // The item count passed to checkout is 20 when a free gift is selected and 1 otherwise.
        val basketItemCount = if (basketManager.isFreeGiftSelected) 20L else 1L
        // Copies the current coupon list into the view model's temp store under COUPON_LIST before
        // navigation is sent.
        viewModel.tempStore.values["COUPON_LIST"] = basketManager.couponList
        tracker.track(
            FacebookInitiateEvent(
                uiModel.value.orderSubTotal,
                countryHelper.currency,
                uiModel.value.totalItemCount,
                uiModel.value.shoppingCartGroups.flatMap { it.items }
            )
        )
        tracker.track(
            CapiEvent(
                Calendar.getInstance().time.time.toString(),
                "InitiateCheckout",
                uiModel.value.orderSubTotal,
                contents = uiModel.value.shoppingCartGroups.flatMap { it.items }
                    .map {
                        it.productPrice
                    },
                currency = countryHelper.currency
            )
        )
        tracker.track(
            AdjustCheckout(
                countryHelper.currency,
                uiModel.value.orderSubTotal,
                uiModel.value.shoppingCartGroups.flatMap { it.items }
                    .map {
                        it.productPrice
                    },
                viewModel.sessionManager
            )
        )

        // This is sent last, after all tracking; a null basket token is passed as an empty string.
        checkoutEvent.trySend(NavigateToCheckout(basketManager.token.orEmpty(), basketItemCount))
    }

    suspend fun onRecommendationTopPicks(checkoutEvent: RecommendationTopPicksUiModel) {
        viewModel.basketState.update { it.copy(recommendationTopPicks = checkoutEvent) }
        // The list id comes from the first product's smartClickId, so an empty product list passes
        // null to toCartListId.
        viewModel.trackProductList(
            listId = ShoppingCartViewModel.toCartListId(
                checkoutEvent.products.firstOrNull()?.productBoxEventInfo?.smartClickId
            ),
            productList = checkoutEvent.products
        )
    }
}
