/*
 * Localized labels for the user info screen plus two flags. The view model builds it once from
 * string resources with both flags off. Afterwards it only copies in the geo-blocking flag, which
 * it reads at start and which decides whether loads filter fields.
 */
package app.checkout.userinfo

data class UserInfoViewState(
    val headerTitle: String,
    val emailHeader: String,
    val mobilePhoneHeader: String,
    val nameSurnameHeader: String,
    val birthDateHeader: String,
    val communicationPermissionHeader: String,
    val email: String,
    val sms: String,
    val call: String,
    val personalizeDataPermission: String,
    val edit: String,
    val deleteAccount: String,
    val verifyEmail: String,
    val userInfoUpdated: String,
    val communicationLanguage: String,
    val noneText: String?,
    val isGeoBlockingEnabled: Boolean,
    val isAppConsentEnabled: Boolean,
)
