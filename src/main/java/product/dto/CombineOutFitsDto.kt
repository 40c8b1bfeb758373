/*
 * Serializable BaseResponse subtype holding a nullable list of nullable outfit entries plus a
 * widget title.
 */
package product.dto

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class CombineOutFitsDto(
    val combineOutfits: List<CombineOutFitDto?>? = null,
    val widgetTitle: String? = null
) : BaseResponse()
