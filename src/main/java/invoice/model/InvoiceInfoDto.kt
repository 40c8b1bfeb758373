package invoice.model

import kotlinx.serialization.Serializable

/**
 * Data model for the `getInvoiceInfo` element of an invoice response.
 */
@Serializable(with = InvoiceInfoDtoSerializer::class)
data class InvoiceInfoDto(
  val document: String? = null,
  val status: Int? = null,
  val invoiceContextType: Int? = null,
  val url: String? = null
) {
  /**
   * Used by the serializer: a field whose bit in [seen0] is unset stays null.
   */
  constructor(
    seen0: Int,
    document: String?,
    status: Int?,
    invoiceContextType: Int?,
    url: String?
  ) : this(
    if ((seen0 and 0b00000001) == 0) null else document,
    if ((seen0 and 0b00000010) == 0) null else status,
    if ((seen0 and 0b00000100) == 0) null else invoiceContextType,
    if ((seen0 and 0b00001000) == 0) null else url
  )

  /**
   * This companion declares no members. It only gives the type a Companion receiver.
   */
  companion object
}
