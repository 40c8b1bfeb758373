/*
 * Draws one of AccountViewModel's state flows onto MyAccountFragment's binding, chosen by kind.
 * Kind 0 treats each value as an AccountState of feature toggles and the notification badge, and
 * any other kind treats it as an AccountViewState of row labels. The casts are unchecked, so a
 * value of the wrong type throws ClassCastException.
 */
package app.account

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class StateRenderer(
    private val kind: Int,
    private val fragment: MyAccountFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AccountState
                val b = fragment.binding
                // The feature toggles show or hide the saved cards, gift card and wallet rows.
                b.tvSavedCards.isVisible = state.isCardSavingEnabled
                b.tvGiftCard.isVisible = state.isGiftCardEnabled
                b.tvLcwWallet.isVisible = state.isBriroDexEnabled
                // Example: a count of 0 hides the badge but still sets its text to "0", and a
                // count of 4 shows "4".
                b.tvBadge.isVisible = state.unReadNotificationCount > 0
                b.tvBadge.text = state.unReadNotificationCount.toString()
                b.notificationButton.contentDescription = state.notificationAccessibility
            }

            else -> {
                val state = value as AccountViewState
                val b = fragment.binding
                // The language-and-region row is hidden on every menu-state value, whatever the
                // state holds.
                b.languageAndRegion.isVisible = false
                b.userInfo.text = state.eMail
                b.nameSurname.text = state.nameSurname
                b.tvDiscounts.text = state.myDiscounts
                b.region.text = state.region
                b.help.text = state.help
                b.myOrdersAndReturns.text = state.myOrdersAndReturns
                b.myAddresses.text = state.myAddresses
                b.myPasswordChange.text = state.myPasswordChange
                b.myRatings.text = state.myRatings
                // The wallet subtitle shows briroDexBalance, while the wallet row itself shows
                // myLcwWallet.
                b.lcwAndMoneySubtitle.text = state.briroDexBalance
                b.tvLcwWallet.text = state.myLcwWallet
                b.tvSavedCards.text = state.savedCards
                b.tvGiftCard.text = state.myGiftCard
                b.logoutFromAccount.text = state.logoutFromAccount
                b.header.setTitle(state.profile)
            }
        }
    }
}
