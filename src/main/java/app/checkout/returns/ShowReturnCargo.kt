package app.checkout.returns

/**
 * The cargo list may be null, unlike the always non-null message list.
 */
data class ShowReturnCargo(
    val returnCargoList: List<ShippingCargoList>?,
    val shippingCompanyDescriptionMessage: String,
    val returnOptionMessageList: List<ReturnOptionMessage>,
) : ReturnPopupEvent
