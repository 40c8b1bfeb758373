package invoice.model

import kotlinx.serialization.Serializable

/**
 * Data model for Request
 */
@Serializable(with = InvoiceRequestSerializer::class)
data class InvoiceRequest(
  val orderId: Long? = null,
  val shippingListId: Long? = null,
  val isSellerStore: Boolean? = null,
  val customerId: Long? = null
) {
  /**
   * Used by the serializer: a field whose bit in [seen0] is unset stays null.
   */
  constructor(
    seen0: Int,
    orderId: Long?,
    shippingListId: Long?,
    isSellerStore: Boolean?,
    customerId: Long?
  ) : this(
    if ((seen0 and 0b00000001) == 0) null else orderId,
    if ((seen0 and 0b00000010) == 0) null else shippingListId,
    if ((seen0 and 0b00000100) == 0) null else isSellerStore,
    if ((seen0 and 0b00001000) == 0) null else customerId
  )

  /**
   * This companion declares no members. It only gives the type a Companion receiver.
   */
  companion object
}
