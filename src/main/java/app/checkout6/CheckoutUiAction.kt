package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel

/**
 * The checkout screen's own actions, sent to [CheckoutViewModel.onAction] beside the component
 * events.
 */
sealed interface CheckoutUiAction : UiEvent {
    /** Drops the payment token of an earlier attempt; sent on every start of the screen. */
    data object CleanToken : CheckoutUiAction

    /** The complete-order button, with where the tap came from. */
    data class CompleteOrder(val source: String) : CheckoutUiAction

    /** The save-basket button, with the payment method chosen at tap time. */
    data class OnSaveBasketClick(val paymentMethod: PaymentMethodUiModel) : CheckoutUiAction
}
