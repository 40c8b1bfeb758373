package orderdetail.ui

/** A return's invoice asked for. */
data class OnDownloadInvoiceEvent(val rmaId: Long, val requestId: Long, val dispatchNo: String, val isSuccess: Boolean) : OrderDetailEvent
