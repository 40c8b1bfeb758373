package app.store.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing county information from the API.
 * Uses default values to handle missing fields in API responses.
 */
@Serializable
@SerialName("com.lcw.feature.product.data.model.storeAddress.CountyDto")
data class CountyDto(
    val countyId: Long? = null,
    val id: Long? = null,
    val name: String? = null,
    val selected: Boolean?  = null
)
