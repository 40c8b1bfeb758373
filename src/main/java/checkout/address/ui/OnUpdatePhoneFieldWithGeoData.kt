/*
 * Address event carrying a phone regex, prefix and pattern as strings.
 */
package checkout.address.ui

data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : AddressEvent
