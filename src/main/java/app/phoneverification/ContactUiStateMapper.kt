/*
 * Builds view states for the contact screen and the phone verification screen by combining
 * localized strings, remote config values and feature flags. buildContactDetails copies an
 * incoming ContactInfoViewState and swaps in only the config's support link, its support text and
 * the sign-language flag. buildGeoBlockingInfo creates a new PhoneVerificationViewState from
 * string resources, the common validation config and the geo-blocking flag. Both are suspend
 * functions and must be called from a coroutine. The class holds no state of its own beyond its
 * three injected collaborators.
 */
package app.phoneverification

import analytics.events.FeatureFlagReader
import app.config2.ConfigRepository
import app.contact.ContactInfoViewState
import app.locale.LocalizedStrings
import com.belrator.android.R

class ContactUiStateMapper(
    private val stringResourceManager: LocalizedStrings,
    private val configManager: ConfigRepository,
    private val toggleManager: FeatureFlagReader
) {
    suspend fun buildContactDetails(
        contactInfo: ContactInfoViewState
    ): ContactInfoViewState {
        // The config's contact support entry: its link and its text.
        val contactWhatsAppUrl = configManager.fetchConfigB().url
        val whatsAppSupport = configManager.fetchConfigB().text
        val isSignLanguageEnabled = toggleManager.isFlagEnabled("isSignLanguageEnabled")

        // Every other field passes through from contactInfo unchanged, so a field added to
        // ContactInfoViewState must be copied here too, or it falls back to its constructor
        // default.
        return ContactInfoViewState(
            contactInformationTitle = contactInfo.contactInformationTitle,
            contactForm = contactInfo.contactForm,
            lcwSupportTitle = contactInfo.lcwSupportTitle,
            telegramSupportTitle = contactInfo.telegramSupportTitle,
            followUsTitle = contactInfo.followUsTitle,
            error = contactInfo.error,
            contactWhatsAppUrl = contactWhatsAppUrl,
            contactPhone = contactInfo.contactPhone,
            cancel = contactInfo.cancel,
            lcwSupport = contactInfo.lcwSupport,
            whatsAppSupport = whatsAppSupport,
            videoSupport = contactInfo.videoSupport,
            isSignLanguageEnabled = isSignLanguageEnabled,
            signLanguageSupport = contactInfo.signLanguageSupport,
            signLanguageService = contactInfo.signLanguageService
        )
    }

    /**
     * Takes no input, so each label is resolved in the locale in force when it is called.
     */
    suspend fun buildGeoBlockingInfo(): PhoneVerificationViewState {
        val phoneText =
            stringResourceManager.getString(
                R.string.phone,
            )
        val emailText =
            stringResourceManager.getString(
                R.string.email,
            )
        val mobilePhoneHeader =
            stringResourceManager.getString(
                R.string.phoneNumber,
            )
        val saveButtonText =
            stringResourceManager.getString(
                R.string.phoneConfirmation,
            )
        val areaCode =
            stringResourceManager.getString(
                R.string.areaCode,
            )
        val phoneRequireErrorText =
            stringResourceManager.getString(
                R.string.pleaseEnterYourPhoneNumber,
            )
        val phoneRegexErrorText =
            stringResourceManager.getString(
                R.string.pleaseEnterValidPhoneNumber,
            )
        // The pattern and the regex are read separately from the same validation config and stored
        // unchanged in the view state.
        val phonePattern = configManager.fetchCommonConfig().validationConfig.phoneNumberPattern
        val phoneRegex = configManager.fetchCommonConfig().validationConfig.phoneRegex
        // The flag is looked up by its string key, so the key must match the name the flag source
        // uses.
        val isGeoBlockingEnabled = toggleManager.isFlagEnabled("isGeoBlockingEnabled")


        return PhoneVerificationViewState(
            phoneText = phoneText,
            emailText = emailText,
            mobilePhoneHeader = mobilePhoneHeader,
            saveButtonText = saveButtonText,
            areaCode = areaCode,
            phoneRequireErrorText = phoneRequireErrorText,
            phoneRegexErrorText = phoneRegexErrorText,
            phonePattern = phonePattern,
            phoneRegex = phoneRegex,
            isGeoBlockingEnabled = isGeoBlockingEnabled
        )
    }
}
