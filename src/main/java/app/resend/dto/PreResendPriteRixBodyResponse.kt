/*
 * A serializable result body where every field is optional and defaults to null when absent.
 */
package app.resend.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.checkout.data.model.orderdetail.resenddigitalcard.PreResendPriteRixBodyResponse")
internal data class PreResendPriteRixBodyResponse(
    val otpControlAvailable: Boolean? = null,
    val isSuccess: Boolean? = null,
    val message: String? = null
) {
    companion object
}
