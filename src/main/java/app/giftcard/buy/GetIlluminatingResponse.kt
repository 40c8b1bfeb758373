/*
 * BaseResponse subclass carrying one optional content string, null when absent.
 */
package app.giftcard.buy

import kotlinx.serialization.Serializable
import app.network.model.BaseResponse

@Serializable
data class GetIlluminatingResponse(
    val content: String? = null,
): BaseResponse()
