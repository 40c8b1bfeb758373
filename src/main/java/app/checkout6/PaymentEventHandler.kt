package app.checkout6

import app.payment.MasterPassPaymentUIModel

/**
 * If the Masterpass flow returned error code "5010", sends PaymentErrorEvent.
 * Otherwise submits the current card model with the returned token.
 */
internal suspend fun PaymentEventHandler(item: MasterPassPaymentUIModel, presenter: CheckoutViewModel, message: String) {
    // Only the exact string "5010" takes the error path; any other code submits the card.
    if (item.responseCode == "5010")
        // trySend never suspends; if the channel cannot accept the event, it is dropped.
        presenter.uiEventChannel.trySend(PaymentErrorEvent(message))
    else
        presenter.submitCardOption(
            masterPassCreditCardUIModel = presenter.checkoutStateFlow.value.masterPassCreditCardUIModel,
            tokenId = item.token
        )
}
