/*
 * BaseResponse subtype carrying a nullable ArrayList of PinProduct entries, where both the list
 * and each element may be null.
 */
package app.precheckout.home

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.PinnedProductsResponse")
data class PinnedProductsResponse(
    val results: ArrayList<PinProduct?>? = null
) : BaseResponse()
