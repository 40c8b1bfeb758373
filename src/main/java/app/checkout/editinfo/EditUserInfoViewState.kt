/*
 * Bundles the strings and flags of an edit-user-info screen: section headers, name, surname and
 * birth date values, permission labels and opt-in flags, save and phone error texts, the texts for
 * the communication-language dialog, and the current country id as an Int. Being a data class, it
 * compares by value, and copy() yields variants with single fields changed.
 */
package app.checkout.editinfo

data class EditUserInfoViewState(
    val headerTitle : String,
    val emailHeader : String,
    val mobilePhoneHeader : String,
    val isCallOptInEnabled : Boolean,
    val isEmailOptInEnabled : Boolean,
    val isSmsOptInEnabled : Boolean,
    val name : String,
    val surname : String,
    val birthDate : String,
    val giftBirthdayInfo: String,
    val privacySettingsInfo: String,
    val privacySettings: String,
    val communicationPermissionInfo: String,
    val communicationLanguage: String,
    val email : String,
    val sms : String,
    val call : String,
    val personalizeDataPermission : String,
    val save : String,
    val phoneRequireErrorText : String,
    val phoneRegexErrorText : String,
    val birthdayHint : String,
    val isAppConsentEnabled:Boolean,
    val communicationLanguageDialogTitle: String,
    val communicationLanguageDialogCancel: String,
    val communicationLanguageDialogApply: String,
    val communicationLanguageDialogInfo: String,
    val currentCountryId: Int
) {
    /** The phone field's label (the mobile phone header), under the name the screen's collector reads it by. */
    val phoneNumberLabel: String get() = mobilePhoneHeader
}
