/*
 * Serializable logout result extending BaseResponse with a nullable success flag.
 */
package app.logout

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class LogoutResponse(val isLogoutSuccess: Boolean? = null) : BaseResponse()
