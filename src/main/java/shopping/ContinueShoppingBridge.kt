package shopping

import app.checkout.ui.AmountInfoDto
import app.checkout.ui.CompleteReturnViewModel
import app.orderreturn.continueshopping.ContinueShoppingCallBack

/**
 * Forwards the completed return's continue-shopping tap to the view model as its action. While
 * viewModel is null, the tap is ignored.
 */
class ContinueShoppingBridge : ContinueShoppingCallBack {

    var viewModel: CompleteReturnViewModel? = null

    override fun onContinueShoppingClick() {
        viewModel?.handleAction(AmountInfoDto)
    }
}
