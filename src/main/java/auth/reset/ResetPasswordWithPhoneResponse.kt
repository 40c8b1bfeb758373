/*
 * Serializable response holding the optional result of a phone-based password reset.
 */
package auth.reset

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class ResetPasswordWithPhoneResponse(
    val resetPasswordResult: ResetPasswordResultDto? = null,
) : BaseResponse()
