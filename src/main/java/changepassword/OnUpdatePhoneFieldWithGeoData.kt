/*
 * Sent after a country pick; phonePrefix receives that country's area code.
 */
package changepassword

data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : PasswordEvent
