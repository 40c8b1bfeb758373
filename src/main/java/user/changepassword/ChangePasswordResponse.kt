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
    @SerialName("changePasswordInfo") val changePasswordInfo: ChangePasswordInfo? = null,
) : BaseResponse() {
    companion object
}

/** What the change-password screen shows besides the form: whether the phone box is shown. */
@Serializable
data class ChangePasswordInfo(
    @SerialName("phoneBoxVisibility") val phoneBoxVisibility: Boolean? = null,
)
