/*
 * Carries phone regex, prefix and pattern as an auth event.
 */
package app.auth3

data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String,
) : AuthEvent
