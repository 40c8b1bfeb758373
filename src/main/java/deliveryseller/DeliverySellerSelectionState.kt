package deliveryseller

/** The delivery seller choice: the sellers listed, the title and which parts show. */
data class DeliverySellerSelectionState(
    val sellers: List<Any?>,
    val title: String,
    val isStoreInfoVisible: Boolean,
    val isWarningVisible: Boolean,
    val isEditable: Boolean,
)
