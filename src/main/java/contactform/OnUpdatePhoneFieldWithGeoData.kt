/*
 * Bundles the phone regex, prefix and pattern strings into one ChannelFactory value.
 */
package contactform


data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : ChannelFactory()
