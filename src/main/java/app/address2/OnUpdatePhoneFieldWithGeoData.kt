/*
 * Address event bundling a phone regex, a phone prefix and a pattern, all as strings.
 */
package app.address2

internal data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : AddressEvent
