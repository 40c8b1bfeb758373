/*
 * Response to a phone-based password change, extending BaseResponse; its result defaults to null,
 * so decoding still succeeds when that field is missing.
 */
package auth.reset

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.ChangeCustomerPasswordByPhoneResponse")
data class ChangeCustomerPasswordByPhoneResponse(
    val resetPasswordResult: ResetPasswordResultDto? = null
) : BaseResponse() {
    companion object
}
