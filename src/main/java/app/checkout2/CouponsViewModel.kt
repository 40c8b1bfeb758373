/*
 * Loads the basket's coupons and applies or removes a promotion code, exposing the results to the
 * coupon screen. refreshCoupons fetches the basket through couponUseCase and writes its applicable
 * and not applicable coupons into couponsStateFlow, which uiStateFlow mirrors. handleAction sends
 * apply or remove requests through basketUseCase. On success it starts a refresh and pushes a
 * one-off event onto eventChannel, which the screen reads from events. Every request runs through
 * loadContent and is launched in viewModelScope, so it lives no longer than the ViewModel.
 */
package app.checkout2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cart.CartType
import app.coroutines.BasketFlows
import util.onSuccess
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

class CouponsViewModel(
    @JvmField val basketUseCase: BasketFlows,
    savedStateHandle: SavedStateHandle,
    stringResourceManager: LocalizedStrings,
    @JvmField val couponUseCase: BasketFlows,
) : LoadingViewModel() {

    /**
     * Read from the navigation arguments; falls back to the shopping cart's ordinal when the
     * argument is absent.
     */
    @JvmField
    val cartType: Int = savedStateHandle["ARGS_CART_TYPE"]
        ?: CartType.SHOPPING_CART.ordinal
    @JvmField
    val wishListId: String =
        savedStateHandle["ARGS_WISH_LIST_ID"] ?: ""
    /**
     * Stays null when the argument is absent and is passed on unchanged to every basket call.
     */
    @JvmField
    val deliveryMethodId: Long? =
        savedStateHandle["ARGS_DELIVERY_METHOD_ID"]

    /**
     * The mutable flow is not kept anywhere, so this value stays the one built here from the
     * localized strings.
     */
    val viewStateFlow: StateFlow<CouponsViewState> =
        MutableStateFlow(value = CouponsViewState(stringResourceManager = stringResourceManager)).asStateFlow()

    private val couponsStateFlow: MutableStateFlow<CouponsUIState> =
        MutableStateFlow(CouponsUIState(emptyList(), emptyList()))

    /**
     * Emits the coupon state unchanged, and the view state only takes part in combine. Eager
     * sharing starts collecting at once, with the empty lists as the first value.
     */
    val uiStateFlow: StateFlow<CouponsUIState> = combine(
        couponsStateFlow,
        viewStateFlow,
    ) { data, _ ->
        data

    }.stateIn(viewModelScope, SharingStarted.Eagerly, couponsStateFlow.value)

    /**
     * An unlimited channel buffers events, so trySend never suspends and events wait until a
     * collector receives them.
     */
    private val eventChannel = Channel<CouponEvent>(Channel.UNLIMITED)

    val events = eventChannel.receiveAsFlow()

    /**
     * Each call launches a new collection, so calls in quick succession run side by side, and the
     * last one to succeed sets the lists.
     */
    fun refreshCoupons() {

        loadContent {
            couponUseCase.getBasket(
                cartType = cartType,
                wishListId = wishListId,
                deliveryMethodId = deliveryMethodId
            )
        }.onSuccess<BasketUiModel> {
            // Replaces both lists wholesale with the coupons of the returned basket's shopping
            // cart.
            couponsStateFlow.update { _ ->
                CouponsUIState(
                    applicableCoupons = it.shoppingCart.basketCoupons.applicableCoupons,
                    notApplicableCoupons = it.shoppingCart.basketCoupons.notApplicableCoupons
                )
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Each branch launches its own request, so repeated taps are not merged into one.
     */
    fun handleAction(action: CouponAction) {

        when (action) {
            is ApplyCouponClick -> {

                loadContent {
                    basketUseCase.applyPromotionCode(
                        cartType = cartType,
                        couponCode = action.couponCode,
                        deliveryMethodId = deliveryMethodId,
                        wishListId = wishListId
                    )
                }.onSuccess<BasketUiModel> {

                    // The refresh is only launched and not awaited, so the event below is sent
                    // without waiting for the new lists.
                    refreshCoupons()
                    // trySend on the unlimited channel does not suspend, and the event carries the
                    // new basket and the code that was applied.
                    eventChannel.trySend(OnSuccessAppliedCoupon(basketUiModel = it, code = action.couponCode))


                }.launchIn(viewModelScope)


            }

            is OnRemoveClick -> {

                // Removal is requested with only the cart type and the wish list, not the tapped
                // coupon's code.
                loadContent {
                    basketUseCase.removePromotionCode(
                        cartType = cartType,
                        wishListId = wishListId
                    )
                }.onSuccess<BasketUiModel> {

                    refreshCoupons()
                    eventChannel.trySend(OnRemoveCoupon(it))

                }.launchIn(viewModelScope)
            }
        }


    }
}
