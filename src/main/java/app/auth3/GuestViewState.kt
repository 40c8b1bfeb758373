package app.auth3

/**
 * The guest sign-in tab's texts and options, as GuestViewUpdater shows them; LoginFlagsRepository
 * fills the phone rules and which of the e-mail and phone options show.
 */
data class GuestViewState(
    val continueNotRegister: String = "",
    val mustApproveTermsOfUseErrorMessage: String = "",
    val processedYourPersonalData: String = "",
    val phoneText: String = "",
    val emailText: String = "",
    val emailHint: String = "",
    val orText: String = "",
    val dontHaveAccountYet: String = "",
    val register: String = "",
    val readUsageAndPrivacyAgreement: String = "",
    val termsAndConditionsLinkedPart: String = "",
    val privacyPolicyLinkedPart: String = "",
    val phoneRegex: String = "",
    val phonePattern: String = "",
    val isShowEmailOpt: Boolean = false,
    val isShowPhoneOpt: Boolean = false,
    /** The texts and flag of the guest phone form, as AuthViewModel fills them. */
    val clarificationText: String = "",
    val countryFlag: Int = 0,
    val phoneHint: String = "",
    val phoneRequireErrorText: String = "",
    val phoneRegexErrorText: String = "",
    val areaCode: String = "",
) {
    /** The personal-data text's linked part: the clarification text it opens. */
    val processedYourPersonalDataPart: String get() = clarificationText
}
