/*
 * Holds the fields of a request that completes an order, each nullable and defaulting to null, and
 * binds them to a hand-written serializer. The bitmask constructor lets that serializer rebuild an
 * instance from only the fields it read. The six-argument constructor fills in the approval code
 * for callers that do not pass one.
 */
package corvus

import kotlinx.serialization.Serializable

/**
 * The bit positions in the seen1 constructor follow element indexes 0 to 6 of the serializer's
 * descriptor, which match this declaration order, so reordering fields means reordering both.
 */
@Serializable(with = CompleteCorvusRequestSerializer::class)
data class CompleteCorvusRequest(
  val orderNumber: String? = null,
  val signature: String? = null,
  val approvalCode: String? = null,
  val language: String? = null,
  val shippingAddressId: Long? = null,
  val isPriteRixOrder: Boolean? = null,
  val billingAddressId: Long? = null
) {
  // Used by the serializer: an element whose bit is not set in seen1 stays null.
  constructor(
    seen1: Int,
    orderNumber: String?,
    signature: String?,
    approvalCode: String?,
    language: String?,
    shippingAddressId: Long?,
    isPriteRixOrder: Boolean?,
    billingAddressId: Long?
  ) : this(
    orderNumber = if ((seen1 and 1) == 0) null else orderNumber,
    signature = if ((seen1 and 2) == 0) null else signature,
    approvalCode = if ((seen1 and 4) == 0) null else approvalCode,
    language = if ((seen1 and 8) == 0) null else language,
    shippingAddressId = if ((seen1 and 16) == 0) null else shippingAddressId,
    isPriteRixOrder = if ((seen1 and 32) == 0) null else isPriteRixOrder,
    billingAddressId = if ((seen1 and 64) == 0) null else billingAddressId
  )

  // The approval code is always sent as "0".
  constructor(
    orderNumber: String?,
    signature: String?,
    language: String?,
    shippingAddressId: Long?,
    isPriteRixOrder: Boolean?,
    billingAddressId: Long?
  ) : this(orderNumber, signature, "0", language, shippingAddressId, isPriteRixOrder, billingAddressId)
}
