package orderdetail.ui

/**
 * isPriteRixResent defaults to false; every other field must be supplied.
 */
data class OrderDetailUiState(
    val cancelOrderMessage: String,
    val eMail: String,
    val orderId: Long,
    val orderDetailComponent: List<*>,
    val isPriteRixResent: Boolean = false,
    val cachedContractContents: Map<*, *>
)
