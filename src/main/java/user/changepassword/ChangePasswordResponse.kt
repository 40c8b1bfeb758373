package user.changepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

/**
 * result defaults to null, so a response without that key still decodes.
 */
@Serializable
data class ChangePasswordResponse(
    @SerialName("result") val result: Boolean? = null,
) : BaseResponse() {
    companion object
}
