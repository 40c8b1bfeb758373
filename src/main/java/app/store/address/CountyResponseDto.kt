package app.store.address

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response DTO for the store county list.
 * Extends BaseResponse to get the status field.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.CountyResponseDto")
data class CountyResponseDto(
    val storeCounties: List<CountyDto>? = null,
) : BaseResponse()
