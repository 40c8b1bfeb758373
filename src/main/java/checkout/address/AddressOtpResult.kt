/*
 * A serializable result holding two optional flags, both null by default.
 */
package checkout.address

import kotlinx.serialization.Serializable

@Serializable
data class AddressOtpResult(
    val isSuccess: Boolean? = null,
    val otpControlAvailable: Boolean? = null,
) {
    companion object
}
