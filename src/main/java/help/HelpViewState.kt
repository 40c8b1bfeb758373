package help

/**
 * Texts, toggles and analytics for the help screen; versionName and appUpdateUrl may be null, so
 * readers must handle each absence.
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
    val events: HelpAnalyticsViewState
) {
    /**
     * The view model's first state, under its names: the texts and links only; the loader fills
     * the toggles in.
     */
    constructor(
        helpTitle: String,
        faqText: String,
        sizeTableText: String,
        washingSuggestionsText: String,
        termsOfUseText: String,
        dataPrivacyPolicyText: String,
        clarificationText: String,
        clarificationMarketPlaceText: String,
        nearStoresText: String,
        contactDetailsText: String,
        cookieSettingsText: String,
        consumerProtectionText: String,
        forceUpdateText: String,
        updateButton: String,
        versionText: String,
        appVersion: String,
        appUrl: String,
        events: HelpAnalyticsViewState
    ) : this(
        helpTitle, faqText, sizeTableText, washingSuggestionsText, termsOfUseText, dataPrivacyPolicyText,
        clarificationText, clarificationMarketPlaceText, nearStoresText, contactDetailsText, cookieSettingsText,
        consumerProtectionText, forceUpdateText, updateButton, versionText, appVersion, appUrl,
        isIlluminationTextEnabled = false, isMpIlluminationTextEnabled = false, isCookieSettingsEnabled = false,
        isConsumerProtectionEnabled = false, isNearbyStoresEnabled = false, events = events
    )
}
