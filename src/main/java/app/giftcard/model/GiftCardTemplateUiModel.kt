/*
 * One template option; defaults give unselected, id -1, empty strings.
 */
package app.giftcard.model

data class GiftCardTemplateUiModel(

  val selected: Boolean = false,

  val priteRixTemplateId: Long = -1,

  val iconUrl: String = "",

  val imageUrl: String = "",

  val title: String = ""

)
