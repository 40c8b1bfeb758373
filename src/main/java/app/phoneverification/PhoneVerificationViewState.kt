/*
 * Holds the phone verification screen's texts, the typed number, the current country's area code,
 * regex and pattern, the geo phone list, and the profile fields copied into NavigateToOtp. Every
 * field defaults to empty, false or null, so the initial state shows nothing until navigation
 * arguments or events fill it in.
 */
package app.phoneverification

data class PhoneVerificationViewState(
    val cancelButtonText: String = "",
    val saveButtonText: String = "",
    val phoneText: String = "",
    val emailText: String = "",
    val mobilePhoneHeader: String = "",
    val toolbarTitle: String = "",
    val areaCode: String = "",
    val phoneRequireErrorText: String = "",
    val phoneRegexErrorText: String = "",
    val phoneRegex: String = "",
    val phonePattern: String = "",
    val isGeoBlockingEnabled: Boolean = false,
    val geoPhoneList: ArrayList<com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel> = arrayListOf(),
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val languageId: Long? = null,
    val isEmailConfirmed: Boolean = false,
    val firstName: String? = null
) {
    /** The typed number under the name the merged verification step reads it by. */
    val phoneNumber: String get() = phoneText
}
