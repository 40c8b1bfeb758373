/*
 * Wraps the password reset's Boolean outcome, which stays null when the response omits it.
 */
package auth.reset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.ResetPasswordResultDto")
data class ResetPasswordResultDto(
    val result: Boolean? = null
) {
    companion object
}
