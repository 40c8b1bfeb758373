/*
 * Gives the checkout fragment one callable per action, picked by index, that forwards UI events to
 * its checkout view model.
 */
package app.checkout6

import app.checkout.basket.OrderSummaryAdapter

// The index selects the fragment action; 3 and 4 build adapters instead of dispatching an event.
class CheckoutActionHandler(
    private val viewModel: CheckoutFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> viewModel.checkoutViewModel.onAction(OnCompleteOrderClick)
            1 -> viewModel.checkoutViewModel.onAction(OnOrderSummaryToggleClick)
            2 -> viewModel.checkoutViewModel.onAction(OnBackClick)
            3 -> {
                // The fragment fills every listener slot, plus its checkoutHelper and
                // tcNoValidator.
                return CheckoutAdapter(viewModel, viewModel, viewModel, viewModel, viewModel, viewModel, viewModel, viewModel, viewModel, viewModel.checkoutHelper, viewModel.tcNoValidator)
            }
            4 -> {
                // Item clicks map to ViewActionHandler indexes 0 and 1, and the trailing lambda
                // reuses index 1 to send the summary toggle.
                return OrderSummaryAdapter(ViewActionHandler(viewModel, 0), ViewActionHandler(viewModel, 1)) { CheckoutActionHandler(viewModel, 1)() }
            }
            // Sends the inverse of the current agreement state, so each call toggles it.
            5 -> viewModel.checkoutViewModel.onAction(OnAgreementClick(!viewModel.checkoutViewModel.viewState.value.isConfirmAgreement))
            6 -> viewModel.checkoutViewModel.onAction(OnCloseClick)
            else -> viewModel.checkoutViewModel.onAction(OnHelpClick)
        }
        return Unit
    }
}
