/*
 * Event carrying a phone entry, its validity flag and a nullable area code.
 */
package app.auth3

data class OnPhoneFocusEnd(
    val phone: String,
    val isPhoneValid: Boolean,
    val phoneAreaCode: String?
) : AuthEvent
