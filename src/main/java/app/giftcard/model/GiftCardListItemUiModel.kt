/*
 * Immutable data for one gift-card list entry; balance and the created and expiration dates each
 * pair a raw field with a companion String field, and the rs-prefixed fields are all strings.
 */
package app.giftcard.model

data class GiftCardListItemUiModel(

  val balance: Double,

  val balanceString: String,

  val cardInfo: String,

  val cardNumber: String,

  val createdDate: String,

  val createdDateString: String,

  val expirationDate: String,

  val expirationDateString: String,

  val isActive: Boolean,

  val serialNumber: String,

  val customerGiftCardId: Long,

  val rsGiftCardNo: String,

  val rsSerialNumber: String,

  val rsAvailableAmount: String,

  val rsAddedDate: String,

  val rsExpirationDate: String
)
