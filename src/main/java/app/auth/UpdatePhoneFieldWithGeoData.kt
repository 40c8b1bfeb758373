/*
 * Forgot-password action carrying a phone regex, a prefix and a pattern from geo data.
 */
package app.auth

data class UpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String
) : ForgotPasswordAction {

    /**
     * Reports the name OnUpdatePhoneFieldWithGeoData.
     */
    override fun toString(): String =
        "OnUpdatePhoneFieldWithGeoData(phoneRegex=$phoneRegex, phonePrefix=$phonePrefix, pattern=$pattern)"
}
