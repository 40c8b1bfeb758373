package app.giftcard.model

/**
 * Both option lists are read-only; changing a selection means copying with new lists.
 */
data class GetGiftCardUIModel(

  val priteRixTemplates: List<GiftCardTemplateUIModel>,

  val priteRixTypes: List<GiftCardPriceUIModel>,

  val productId: Long,

  val rulesList: List<String>,

  val giftCardTermsAndConditionsLink: String

)
