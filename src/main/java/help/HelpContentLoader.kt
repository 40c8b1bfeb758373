package help

import config.AppConfig
import country.ICountryHelper
import app.checkout.editinfo.EditUserInfoViewState
import javax.inject.Inject
import resources.StringResourceManager
import toggle.ITogglePreferenceDataSource

/**
 * Rebuilds view states so feature toggles are read fresh on every call, while texts and other
 * fields are copied unchanged from the given state.
 */
class HelpContentLoader @Inject constructor(
    private val stringResourceManager: StringResourceManager,
    private val countryHelper: ICountryHelper,
    private val toggleManager: ITogglePreferenceDataSource
) {

    // Same dependencies in another order; the extra dependency is not kept.
    constructor(
        stringResourceManager: StringResourceManager,
        toggleManager: ITogglePreferenceDataSource,
        countryHelper: ICountryHelper,
        appConfig: AppConfig
    ) : this(stringResourceManager, countryHelper, toggleManager)

    /**
     * Returns a new state: all texts, appUpdateUrl and events come from the input, and only the
     * five visibility flags are replaced by the current toggle values.
     */
    suspend fun loadHelpState(state: HelpViewState): HelpViewState {
        val currentState = state
        // The toggle key differs from the field it feeds; this value goes to
        // isIlluminationTextEnabled.
        val isClarificationTextEnabled = toggleManager.isToggleEnabled("isClarificationTextEnabled")
        val isMpIlluminationTextEnabled = toggleManager.isToggleEnabled("isMpIlluminationTextEnabled")
        val isCookieSettingsEnabled = toggleManager.isToggleEnabled("isCookieSettingsEnabled")
        val isConsumerProtectionEnabled = toggleManager.isToggleEnabled("isConsumerProtectionEnabled")
        // The toggles are read one after another, so one call makes five separate toggle reads.
        val isNearbyStoresEnabled = toggleManager.isToggleEnabled("isNearbyStoresEnabled")

        return HelpViewState(
            helpTitle = currentState.helpTitle,
            faqText = currentState.faqText,
            sizeTableText = currentState.sizeTableText,
            washingSuggestionsText = currentState.washingSuggestionsText,
            termsOfUseText = currentState.termsOfUseText,
            dataPrivacyPolicyText = currentState.dataPrivacyPolicyText,
            clarificationTextsText = currentState.clarificationTextsText,
            clarificationTextsMarketPlaceText = currentState.clarificationTextsMarketPlaceText,
            nearStoresText = currentState.nearStoresText,
            contactInformationText = currentState.contactInformationText,
            appConsentText = currentState.appConsentText,
            consumerProtectionText = currentState.consumerProtectionText,
            updateMessageText = currentState.updateMessageText,
            updateButtonText = currentState.updateButtonText,
            versionText = currentState.versionText,
            versionName = currentState.versionName,
            appUpdateUrl = currentState.appUpdateUrl,
            isIlluminationTextEnabled = isClarificationTextEnabled,
            isMpIlluminationTextEnabled = isMpIlluminationTextEnabled,
            isCookieSettingsEnabled = isCookieSettingsEnabled,
            isConsumerProtectionEnabled = isConsumerProtectionEnabled,
            isNearbyStoresEnabled = isNearbyStoresEnabled,
            events = currentState.events
        )
    }

    /**
     * Returns a new form state whose three opt-in flags, appConsentText and countryId are
     * replaced, while every other field is copied from the input.
     */
    suspend fun loadPersonalDataForm(state: EditUserInfoViewState): EditUserInfoViewState {
        val currentState = state
        // appConsentText receives this toggle's boolean, not a string.
        val isAppConsentEnabled = toggleManager.isToggleEnabled("isAppConsentEnabled")
        val isCallOptInEnabled = toggleManager.isToggleEnabled("isCallOptInEnabled")
        val isEmailOptInEnabled = toggleManager.isToggleEnabled("isEmailOptInEnabled")
        val isSmsOptInEnabled = toggleManager.isToggleEnabled("isSmsOptInEnabled")
        // The country id is always read from countryHelper and converted to Int, and any countryId
        // in the input is discarded.
        val countryId = countryHelper.getCurrentCountryId().toInt()

        return EditUserInfoViewState(
            headerTitle = currentState.headerTitle,
            emailHeader = currentState.emailHeader,
            mobilePhoneHeader = currentState.mobilePhoneHeader,
            callOptIn = isCallOptInEnabled,
            emailOptIn = isEmailOptInEnabled,
            smsOptIn = isSmsOptInEnabled,
            name = currentState.name,
            surname = currentState.surname,
            birthDate = currentState.birthDate,
            giftBirthdayInfo = currentState.giftBirthdayInfo,
            privacySettingsInfo = currentState.privacySettingsInfo,
            privacySettings = currentState.privacySettings,
            communicationPermissionInfo = currentState.communicationPermissionInfo,
            communicationLanguage = currentState.communicationLanguage,
            email = currentState.email,
            sms = currentState.sms,
            call = currentState.call,
            personalizeDataPermission = currentState.personalizeDataPermission,
            save = currentState.save,
            phoneRequireErrorText = currentState.phoneRequireErrorText,
            phoneRegexErrorText = currentState.phoneRegexErrorText,
            birthdayHint = currentState.birthdayHint,
            appConsentText = isAppConsentEnabled,
            communicationLanguageDialogTitle = currentState.communicationLanguageDialogTitle,
            communicationLanguageDialogCancel = currentState.communicationLanguageDialogCancel,
            communicationLanguageDialogApply = currentState.communicationLanguageDialogApply,
            communicationLanguageDialogInfo = currentState.communicationLanguageDialogInfo,
            countryId = countryId
        )
    }

}
