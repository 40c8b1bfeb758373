package help

/**
 * Texts, toggles and optional analytics for the help screen; versionName, appUpdateUrl and events
 * may be null, so readers must handle each absence.
 */
data class HelpViewState(
    val helpTitle: String,
    val faqText: String,
    val sizeTableText: String,
    val washingSuggestionsText: String,
    val termsOfUseText: String,
    val dataPrivacyPolicyText: String,
    val clarificationTextsText: String,
    val clarificationTextsMarketPlaceText: String,
    val nearStoresText: String,
    val contactInformationText: String,
    val appConsentText: String,
    val consumerProtectionText: String,
    val updateMessageText: String,
    val updateButtonText: String,
    val versionText: String,
    val versionName: String?,
    val appUpdateUrl: String?,
    val isIlluminationTextEnabled: Boolean,
    val isMpIlluminationTextEnabled: Boolean,
    val isCookieSettingsEnabled: Boolean,
    val isConsumerProtectionEnabled: Boolean,
    val isNearbyStoresEnabled: Boolean,
    val events: HelpAnalyticsViewState?
)
