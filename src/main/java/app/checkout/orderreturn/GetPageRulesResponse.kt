/*
 * Page-rules reply; a missing result field decodes to null.
 */
package app.checkout.orderreturn

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetPageRulesResponse(
    val result: GetPageRulesResult? = null
) : BaseResponse()
