package invoice.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

/**
 * The reply of OrderService's invoice call: the status, then the invoice's document and link under
 * the key getInvoiceInfo. Bit 0x02 of seen marks the invoice as present.
 */
@Serializable(with = InvoiceResponseSerializer::class)
class InvoiceResponse(
    seen: Int,
    status: ResponseStatus?,
    invoiceInfo: InvoiceInfoDto?
) : BaseResponse(seen, status) {
    val invoiceInfo: InvoiceInfoDto? = if ((seen and 0x02) == 0) null else invoiceInfo
}
