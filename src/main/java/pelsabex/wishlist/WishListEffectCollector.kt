/*
 * Turns each wish list UI event into a reaction on the given fragment. That reaction is an info
 * dialog, navigation to the basket or home, or a popup for an expired list or a missing product.
 * Both popups send the user home through the fragment's showHomePage when their button is pressed,
 * and they take their button text from the fragment's string manager.
 */
package pelsabex.wishlist

import androidx.core.os.bundleOf
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import app.util8.toHtml
import app.checkout.ui3.WishlistDialogFragment

class WishListEffectCollector(
    private val fragment: PelsaBexWishListFragment
) {
    suspend fun collect(uiEvent: UiEvent) {
        when (uiEvent) {
            is ShowWishListInfo -> {
                val dialogFragment = WishlistDialogFragment().apply {
                    arguments = bundleOf(
                        "KEY_BUY_FOR_ME_WISH_LIST_INFO_MESSAGE_LIST" to uiEvent.tIFMWishListInfoMessages
                    )
                }
                // The dialog goes on parentFragmentManager, the manager holding this fragment,
                // whereas the popups below go on the fragment's childFragmentManager.
                dialogFragment.show(fragment.parentFragmentManager, "DialogFragment")
            }

            // NavigateToBasket opens the basket and NavigateToHome opens home.
            NavigateToBasket -> {
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.Basket, false)
            }

            NavigateToHome -> {
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.Home, false)
            }

            is ShowExpiredListPopup -> {
                // The title is the expired title rendered from HTML to plain text, or an empty
                // string when the event carries none.
                fragment.showPopupDialog(
                    title = uiEvent.expireTitleText?.toHtml()?.toString().orEmpty(),
                    message = uiEvent.expireInfoText,
                    buttonText = fragment.stringResourceManager.getString(R.string.close),
                    onButtonClicked = {
                        fragment.showHomePage()
                    }
                )
            }

            // Title and message here come from fixed string resources, not from the event.
            ProductNotFound -> {
                fragment.showPopupDialog(
                    title = fragment.stringResourceManager.getString(R.string.wishListProductNotFound),
                    message = fragment.stringResourceManager.getString(R.string.wishListProductNotFoundText),
                    buttonText = fragment.stringResourceManager.getString(R.string.close),
                    onButtonClicked = {
                        fragment.showHomePage()
                    }
                )

            }
        }
    }
}
