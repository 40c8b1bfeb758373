/*
 * Carries all the text and on/off flags the register screen needs as one value. It holds labels,
 * linked-text fragments, accessibility descriptions, hints, the phone regex and pattern as
 * strings, and the opt-in and login switches. membershipAdvantageTitle, geoPhoneList and
 * guestEmailAddress are nullable, so readers must handle their absence. The properties after
 * guestEmailAddress have defaults, so a state can be built without them and filled in later
 * through copy.
 */
package app.register

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property. Two
 * states are equal only if every property matches, including the contents of geoPhoneList. copy is
 * shallow, so a copied state shares the same geoPhoneList instance, and a change to that list
 * shows in both.
 */
data class RegisterViewState(
        val title: String,
        val membershipAdvantageTitle: String?,
        val membershipAdvantage1: String,
        val membershipAdvantage1LinkedPart: String,
        val membershipAdvantage2: String,
        val membershipAdvantage2LinkedPart: String,
        val contactPermissionVisibility: Boolean,
        val passwordCharacterRule: String,
        val passwordDecimalRule: String,
        val usageAndPrivacyLinkedPart: String,
        val passwordMaxLengthRule: String,
        val email: String,
        val sms: String,
        val call: String,
        val register: String,
        val login: String,
        val readUsageAndPrivacyAgreement: String,
        val termsAndConditionsLinkedPart: String,
        val privacyPolicyLinkedPart: String,
        val readUsageAndPrivacyAgreementPart: String,
        val mustApproveTermsOfUseErrorMessage: String,
        val processedYourPersonalData: String,
        val processedYourPersonalDataPart: String,
        val or: String,
        val haveAnAccount: String,
        val password: String,
        val communicationPermissionInfo: String,
        val emailAccessibility: String,
        val passwordAccessibility: String,
        val passwordLetterConditionMetAccessibility: String,
        val passwordLetterConditionUnmetAccessibility: String,
        val passwordDigitConditionMetAccessibility: String,
        val passwordDigitConditionUnmetAccessibility: String,
        val passwordLengthConditionMetAccessibility: String,
        val passwordLengthConditionUnmetAccessibility: String,
        val accessibilityNotificationIcon: String,
        val emailHint: String,
        val phoneHint: String,
        val areaCode: String,
        val defaultAreaCode: String,
        val phoneRequireErrorText: String,
        val phoneRegexErrorText: String,
        val phoneRegex: String,
        val phonePattern: String,
        val geBlockingEnabled: Boolean,
        val isGeoBlockingEnabled: Boolean,
        val geoPhoneList: ArrayList<String>?,
        val isCallOptInEnabled: Boolean,
        val isEmailOptInEnabled: Boolean,
        val facebookLoginText: String,
        val facebookLoginEnabled: Boolean,
        val isSmsOptInEnabled: Boolean,
        val pelsaBex: Boolean,
        val pelsaBexInfoText: String,
        val pelsaBexInfoTitle: String,
        val guestEmailAddress: String?,
        val isGuest: Boolean = false,
        /** The chosen country's flag and code, as AuthViewModel sets them when a country is picked. */
        val countryFlag: Int = 0,
        val countryCode: String = "",
        /** The first name typed on the register form, and whether it shows its error (it is blank). */
        val firstName: String = "",
        val isFirstNameErrorVisible: Boolean = false
)
