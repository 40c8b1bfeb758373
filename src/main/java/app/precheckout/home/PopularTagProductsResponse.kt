/*
 * Adds an optional popularTagProducts payload, null by default, to what BaseResponse carries.
 */
package app.precheckout.home

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class PopularTagProductsResponse(
    val popularTagProducts: PopularTagProducts? = null
) : BaseResponse()
