/*
 * Applies the view model's three streams to the fragment. State replaces the coupon adapter's
 * list, view state fills the header, empty-list and button texts, and each effect becomes a
 * clipboard copy with a slide-down message, a navigate-up, a back-stack pop or a deeplink route.
 * All of these read views through fragment.binding, so the binding must exist while collection
 * runs.
 */
package app.coroutine.tasks

import android.net.Uri
import callbacks.IndexedCallback
import clipboard.copyToClipboard
import com.lcw.navigation.AppNavigator
import com.lcw.uicomponent.slidedown.SliderDownMessageView

internal fun handleState(stateKey: MyDiscountsFragment, state: MyDiscountsState) {
    val couponAdapter = stateKey.adapter
    // The adapter gets the new list together with a callback built from this fragment and state.
    couponAdapter.submitList(state.myDiscountsUiModel.couponList, IndexedCallback(14, stateKey, state))

}

internal fun handleViewState(modifier: MyDiscountsFragment, state: MyDiscountsViewState) {
    val inflated = modifier.binding

    inflated.tvHeaderTitle.setText(state.myDiscountsTitle)
    inflated.tvEmptyDiscounts.setText(state.noDiscountMessage)
    inflated.btnRedirect.setText(state.continueShoppingLabel)

}

internal fun handleEffect(fragment: MyDiscountsFragment, effect: MyDiscountsEffect) {

    // Effects are checked in this order, and any type not matched here throws, so a new effect
    // kind needs its own branch.
    if (effect is CopyCouponCode) {

        val context = fragment.requireContext()
        copyToClipboard(context, effect.couponCode)

        SliderDownMessageView.showMessage(
            fragment.binding.slideDown, effect.couponMessage
        )


    } else if (effect is NavigateUp) {

        (fragment.navigator as AppNavigator).navigateUp(fragment.navController)

    } else if (effect is PopBackStack) {

        val navigator = fragment.navigator

        fragment.navController.popBackStack()

    } else if (effect is NavigateToDeeplink) {

        // The URL string is parsed as given and routed with the fragment's nav controller.
        fragment.deeplinkManager.route(Uri.parse(effect.deeplinkUrl), fragment.navController)

    } else {

        throw NoWhenBranchMatchedException()

    }

}
