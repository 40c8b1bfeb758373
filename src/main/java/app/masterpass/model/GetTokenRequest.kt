/*
 * Token request with two optional flags; is3DSecure travels under the key isThreeDSecure.
 */
package app.masterpass.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTokenRequest(
    @SerialName("isThreeDSecure")
    val is3DSecure:Boolean? = null,
    val usePreviousPhoneNumber:Boolean? = null
){
    companion object
}
