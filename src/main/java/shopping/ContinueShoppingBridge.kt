package shopping

import app.checkout.ui.AmountInfoDto
import app.checkout.ui.CompleteReturnViewModel
import app.orderreturn.continueshopping.ContinueShoppingCallBack

/**
 * Forwards the completed return's continue-shopping tap to the view model as its action. While
 * viewModel is null, the tap is ignored.
 */
class ContinueShoppingBridge(
    /** Leaves the completed return for the shop: the fragment hands in its navigation. */
    val actionClick: () -> Unit = {},
) : ContinueShoppingCallBack {

    var viewModel: CompleteReturnViewModel? = null

    override fun onContinueShoppingClick() {
        viewModel?.handleAction(AmountInfoDto)
    }
}
