package app.checkout.agreement

/**
 * The checkout's agreement row: its info button, the agreement and order summary texts and the
 * agreement checkbox. PaymentPresenter forwards each to the checkout view model.
 */
interface AgreementCallback {
    fun onInfoButtonClick()

    fun onAgreementInfoClick(agreementInfo: String)

    fun onOrderSummaryInfoClick(orderSummaryInfo: String)

    fun onAgreementChecked(isChecked: Boolean)
}
