/*
 * Holds the eleven nullable fields returned when a payment is created, each defaulting to null,
 * with its serializer named in the annotation. The bitmask constructor is the one that serializer
 * calls after decoding.
 */
package corvus

import kotlinx.serialization.Serializable

/**
 * The bitmask constructor lists requireComplete, amount and storeId first, but its seen1 bits
 * follow the primary declaration order: amount is 1, storeId is 512 and version is 1024. The
 * serializer passes arguments by name, so it is unaffected; positional callers must follow the
 * secondary order.
 */
@Serializable(with = CorvusCreateResponseSerializer::class)
data class CorvusCreateResponse(
  val amount: Double? = null,
  val cart: String? = null,
  val currency: String? = null,
  val envInfo: String? = null,
  val language: String? = null,
  val orderNumber: String? = null,
  val requireComplete: Boolean? = null,
  val serbiaPaymentKey: String? = null,
  val signature: String? = null,
  val storeId: Long? = null,
  val version: String? = null,
) {
  // Used by the serializer: an element whose bit is not set in seen1 stays null.
  constructor(
    seen1: Int,
    requireComplete: Boolean?,
    amount: Double?,
    storeId: Long?,
    cart: String?,
    currency: String?,
    envInfo: String?,
    language: String?,
    orderNumber: String?,
    serbiaPaymentKey: String?,
    signature: String?,
    version: String?
  ) : this(
    amount = if ((seen1 and 1) == 0) null else amount,
    cart = if ((seen1 and 2) == 0) null else cart,
    currency = if ((seen1 and 4) == 0) null else currency,
    envInfo = if ((seen1 and 8) == 0) null else envInfo,
    language = if ((seen1 and 16) == 0) null else language,
    orderNumber = if ((seen1 and 32) == 0) null else orderNumber,
    requireComplete = if ((seen1 and 64) == 0) null else requireComplete,
    serbiaPaymentKey = if ((seen1 and 128) == 0) null else serbiaPaymentKey,
    signature = if ((seen1 and 256) == 0) null else signature,
    storeId = if ((seen1 and 512) == 0) null else storeId,
    version = if ((seen1 and 1024) == 0) null else version
  )
}
