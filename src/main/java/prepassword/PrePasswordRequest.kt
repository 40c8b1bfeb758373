package prepassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of PrePasswordService.prePassword, which checks the current password before a change:
 * the customer's e-mail and current password, as the older request named them, and the phone
 * (area code and number) that the change-password screen sends with it.
 */
@Serializable
@SerialName("com.lcw.feature.checkout.data.model.prepassword.PrePasswordRequest")
data class PrePasswordRequest(
    @SerialName("email")
    val email: String? = null,
    @SerialName("oldPassword")
    val oldPassword: String? = null,
    @SerialName("areaCode")
    val areaCode: String? = null,
    @SerialName("phoneNumber")
    val phoneNumber: String? = null
)
