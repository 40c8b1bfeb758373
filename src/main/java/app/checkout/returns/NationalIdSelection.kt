package app.checkout.returns

/**
 * Popup event with the refund buyers, a title, and a country-selection flag.
 */
data class NationalIdSelection(
    val customerRefundBuyerUiModel: ArrayList<CustomerRefundBuyerUiModel>,
    val showCountrySelection: Boolean,
    val returnMethodTitle: String,
) : ReturnPopupEvent
