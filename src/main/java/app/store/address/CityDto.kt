package app.store.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing city information from the API.
 * Uses default values to handle missing fields in API responses.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.CityDto")
data class CityDto(
    val cityId: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val selected: Boolean? = null
)
