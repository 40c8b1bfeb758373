/*
 * Serializable request body with one optional isRegister flag, null by default.
 */
package app.giftcard.buy

import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class GetIlluminatingRequest(
    val isRegister: Boolean?=null
)
