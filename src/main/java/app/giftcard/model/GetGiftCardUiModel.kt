/*
 * Bundles gift-card templates, price options, product id, rule texts and a terms link.
 */
package app.giftcard.model

data class GetGiftCardUiModel(

  val priteRixTemplates: List<GiftCardTemplateUiModel>,

  val priteRixTypes: List<GiftCardPriceUiModel>,

  val productId: Long,

  val rulesList: List<String>,

  val giftCardTermsAndConditionsLink: String

)
