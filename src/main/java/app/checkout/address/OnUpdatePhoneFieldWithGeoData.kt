/*
 * An event that carries a phone regex, prefix and hint pattern to apply to the phone rule.
 */
package app.checkout.address

data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : AddressEvent
