/*
 * Runs one gift card page action picked by kind and returns its result or Unit: 0 gives the
 * owner's parent fragment, 1 a new list adapter, and 2 and 3 send basket and help-link events to
 * the parent view model.
 */
package app.giftcard3

import app.giftcard.GiftCardListAdapter
import app.giftcard.NewGiftCardDialogFragment

internal class GiftCardTabActions(
        private val owner: MyGiftCardFragment,
        private val kind: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        if (kind == 0) {
            return owner.requireParentFragment()
        } else if (kind == 1) {
            return GiftCardListAdapter(GiftCardTabEventHandler(owner, 0))
        } else if (kind == 2) {
            owner.parentViewModel.onEvent(BasketArgs)
            return Unit
        } else if (kind == 3) {
            owner.parentViewModel.onEvent(OnPolicyClick(
                    owner.viewModel().uiState.value.giftCardHelpPurchasingLink
            ))
            return Unit
        }
        // Every other kind, such as 4, opens the add dialog with its load and error callbacks
        // wired to event handler kinds 1 and 2.
        NewGiftCardDialogFragment().apply {
            onGiftCardLoaded = GiftCardTabEventHandler(owner, 1)
            onError = GiftCardTabEventHandler(owner, 2)
        }
            .show(owner.parentFragmentManager, "NewGiftCardDialogFragment")
        return Unit
    }
}
