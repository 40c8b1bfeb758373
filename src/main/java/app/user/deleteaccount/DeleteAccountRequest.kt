/*
 * Seven optional string fields sent as one serialized object; captchaId is read and written under
 * the name captchaID.
 */
package app.user.deleteaccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val email: String? = null,
    val password: String? = null,
    val genTime: String? = null,
    val passToken: String? = null,
    @SerialName("captchaID") val captchaId: String? = null,
    val captchaOutput: String? = null,
    val lotNumber: String? = null,
)
