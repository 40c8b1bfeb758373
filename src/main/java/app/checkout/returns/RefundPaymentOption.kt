package app.checkout.returns

/**
 * ArrayList fields stay mutable, so equals and hashCode follow later changes to their contents.
 */
data class RefundPaymentOption(
    val cargoName: String,
    val cargoImage: String,
    val returnMethodTitle: String,
    val returnMethod: ReturnMethod,
    val selectedStoreAddress: String?,
    val refundPlanList: ArrayList<RefundPlanList>,
    val refundMethodList: ArrayList<RefundMethodDTO>,
    val isCustomerRefundMethodChoiceRequired: Boolean,
    val hasSybReturnOptions: Boolean,
    val refundMessage: String
): ReturnPopupEvent
