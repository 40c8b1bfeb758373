/*
 * Response to the step before a phone-based password change, extending BaseResponse and holding a
 * pre-reset result that defaults to null.
 */
package auth.reset

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.PreChangeCustomerPasswordByPhoneResponse")
data class PreChangeCustomerPasswordByPhoneResponse(
    val preResetPasswordResult: PreResetPasswordResultDto? = null
) : BaseResponse() {
    companion object
}
