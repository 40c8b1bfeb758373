package app.store.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the JSON decodes to null
 * instead of failing. SerialName fixes each key, so renaming a property keeps the wire format.
 * Coordinates and distance arrive as strings and need parsing.
 */
@Serializable
data class StoreDto(
    @SerialName("address") val address: String? = null,
    @SerialName("createdDate") val createdDate: String? = null,
    @SerialName("latitude") val latitude: String? = null,
    @SerialName("longitude") val longitude: String? = null,
    @SerialName("storeCityId") val storeCityId: Long? = null,
    @SerialName("storeCityName") val storeCityName: String? = null,
    @SerialName("storeCode") val storeCode: String? = null,
    @SerialName("storeCountryId") val storeCountryId: Long? = null,
    @SerialName("storeCountryKey") val storeCountryKey: String? = null,
    @SerialName("storeCountryName") val storeCountryName: String? = null,
    @SerialName("storeCountyId") val storeCountyId: Long? = null,
    @SerialName("storeCountyName") val storeCountyName: String? = null,
    @SerialName("storeId") val storeId: Long? = null,
    @SerialName("storeName") val storeName: String? = null,
    @SerialName("storePhone") val storePhone: String? = null,
    @SerialName("storeStatus") val storeStatus: String? = null,
    @SerialName("updatedDate") val updatedDate: String? = null,
    @SerialName("distance") val distance: String? = null,
    @SerialName("quantity") val quantity: Int? = null,
    @SerialName("isVisible") val isVisible: Boolean? = null
)
