/*
 * Address event carrying phone regex, prefix and pattern for the phone field.
 */
package checkout.address2

internal data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : AddressEvent
