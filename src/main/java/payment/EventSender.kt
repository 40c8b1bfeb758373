package payment

import orderconfirmation.CardPointInfoSerializer
import orderconfirmation.OnContinueShoppingClick
import orderconfirmation.OnRegisterClick
import orderconfirmation.OrderConfirmationViewModel

/**
 * The order confirmation's thanks-row presenter (kind 1): hands each tap to [viewModel], which the
 * screen sets while its view lives.
 */
class EventSender(val kind: Int) {
    var viewModel: OrderConfirmationViewModel? = null

    /**
     * The purchased products screen's slider controller (kind 11): the view model it reaches, set
     * while the screen's view lives.
     */
    var callback: Any? = null

    fun onContinueShoppingClick() {
        viewModel?.onEvent(OnContinueShoppingClick)
    }

    fun onSaveCardClick() {
        viewModel?.onEvent(CardPointInfoSerializer)
    }

    fun onRegisterClick(email: String?) {
        viewModel?.onEvent(OnRegisterClick(email.orEmpty()))
    }
}
