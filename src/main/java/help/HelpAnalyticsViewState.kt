/*
 * Holds one analytics event name for each help-screen menu entry, all as plain strings.
 */
package help

data class HelpAnalyticsViewState(
    val faqEvent: String,
    val sizeTableEvent: String,
    val washingSuggestionsEvent: String,
    val termsOfUseEvent: String,
    val dataPrivacyPolicyEvent: String,
    val clarificationEvent: String,
    val clarificationMarketPlaceEvent: String,
    val nearStoresEvent: String,
    val contactInformationEvent:String,
)
