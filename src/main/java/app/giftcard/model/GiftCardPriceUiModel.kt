/*
 * One price option; defaults give unselected, false status, price -1.0.
 */
package app.giftcard.model

data class GiftCardPriceUiModel(

  val selected: Boolean = false,

  val price: Double = -1.0,

  val priceStr: String = "",

  val status: Boolean = false
)
