/*
 * Rebuilds two view states from ones the caller passes in. Every text and event field is copied
 * across unchanged, the on/off flags are read fresh from toggleManager, and the edit form also
 * gets the current country from countryHelper. Nothing is cached between calls, so each load
 * reflects the toggle values at that moment. The getters only expose the injected string manager
 * and country helper and add no behaviour of their own.
 */
package help

import app.config.AppConfig
import country.CountryHelper as ICountryHelper
import app.checkout.editinfo.EditUserInfoViewState
import javax.inject.Inject
import resources.StringResourceManager
import analytics.events.FeatureFlagReader as ITogglePreferenceDataSource

/**
 * Holds only its injected dependencies and no mutable state, so one instance can serve repeated
 * loads.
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

    /** The help screen's texts, as HelpViewModel reads them through its loader. */
    val stringProvider: StringResourceManager get() = stringResourceManager

    /** The same texts, as the forgot-password view model (LoginViewModel) reads them. */
    val localizedStrings: StringResourceManager get() = stringResourceManager

    /** The current country, as HelpViewModel reads it through its loader. */
    val countrySettings: ICountryHelper get() = countryHelper

    /**
     * Example: suppose the input has faqText = "FAQ" and isCookieSettingsEnabled = false while the
     * toggle reads true; the result has faqText = "FAQ" and isCookieSettingsEnabled = true,
     * because flags in the input are never kept.
     */
    suspend fun loadHelpState(state: HelpViewState): HelpViewState {
        val currentState = state
        // The key "isClarificationTextEnabled" fills the field isIlluminationTextEnabled, the only
        // flag whose key and field names differ, so a rename must keep this pairing. The five
        // reads are awaited one after another.
        val isClarificationTextEnabled = toggleManager.isToggleEnabled("isClarificationTextEnabled")
        val isMpIlluminationTextEnabled = toggleManager.isToggleEnabled("isMpIlluminationTextEnabled")
        val isCookieSettingsEnabled = toggleManager.isToggleEnabled("isCookieSettingsEnabled")
        val isConsumerProtectionEnabled = toggleManager.isToggleEnabled("isConsumerProtectionEnabled")
        val isNearbyStoresEnabled = toggleManager.isToggleEnabled("isNearbyStoresEnabled")

        // This is a fresh constructor call rather than copy, so a field added to HelpViewState is
        // not carried over from the input unless it is passed here.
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
     * Returns a new form state whose three opt-in flags, isAppConsentEnabled and currentCountryId are
     * replaced, while every other field is copied from the input.
     */
    suspend fun loadPersonalDataForm(state: EditUserInfoViewState): EditUserInfoViewState {
        val currentState = state
        // isAppConsentEnabled takes this toggle as it is.
        val isAppConsentEnabled = toggleManager.isToggleEnabled("isAppConsentEnabled")
        // The three opt-in toggles are stored under fields of the same name and replace whatever
        // the input held.
        val isCallOptInEnabled = toggleManager.isToggleEnabled("isCallOptInEnabled")
        val isEmailOptInEnabled = toggleManager.isToggleEnabled("isEmailOptInEnabled")
        val isSmsOptInEnabled = toggleManager.isToggleEnabled("isSmsOptInEnabled")
        // The country is read at call time rather than copied. If countryId() or its toInt()
        // conversion throws, the exception leaves this suspend function and no state is returned.
        val countryId = countryHelper.countryId().toInt()

        // As in loadHelpState, every field is listed explicitly, so a new EditUserInfoViewState
        // field is not carried over from the input unless it is added here.
        return EditUserInfoViewState(
            headerTitle = currentState.headerTitle,
            emailHeader = currentState.emailHeader,
            mobilePhoneHeader = currentState.mobilePhoneHeader,
            isCallOptInEnabled = isCallOptInEnabled,
            isEmailOptInEnabled = isEmailOptInEnabled,
            isSmsOptInEnabled = isSmsOptInEnabled,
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
            isAppConsentEnabled = isAppConsentEnabled,
            communicationLanguageDialogTitle = currentState.communicationLanguageDialogTitle,
            communicationLanguageDialogCancel = currentState.communicationLanguageDialogCancel,
            communicationLanguageDialogApply = currentState.communicationLanguageDialogApply,
            communicationLanguageDialogInfo = currentState.communicationLanguageDialogInfo,
            currentCountryId = countryId
        )
    }

}
