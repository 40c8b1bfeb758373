package app.store.address

import app.network.model.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response DTO for the store city list.
 * Extends BaseResponse to get the status field.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.CityResponseDto")
data class CityResponseDto(
    val storeCities: List<CityDto>? = null,
) : BaseResponse()
