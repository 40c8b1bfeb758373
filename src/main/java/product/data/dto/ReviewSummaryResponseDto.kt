/*
 * Response wrapping one optional review summary; BaseResponse is built without a status argument.
 */
package product.data.dto

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class ReviewSummaryResponseDto(
    val reviewSummary: ReviewSummaryDto? = null
) : BaseResponse()
