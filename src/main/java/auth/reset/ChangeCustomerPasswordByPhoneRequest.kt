/*
 * Request body for changing a customer's password by phone, carrying the activation code, new
 * password and phone number.
 */
package auth.reset

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.user.data.model.resetpasswordwithphone.ChangeCustomerPasswordByPhoneRequest")
data class ChangeCustomerPasswordByPhoneRequest (
    val activationCode: String?,
    val passwordNew: String?,
    val phoneNumber: String?) {
    companion object
}
